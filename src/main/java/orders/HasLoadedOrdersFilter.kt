package orders

import hi.g_2

object HasLoadedOrdersFilter : g_2<Any> {
    /**
     * True once orderSummaries is set; toListItems returns null before that.
     */
    override fun b(state: Any): Boolean = (state as OrdersFragmentViewModel).toListItems() != null
}
