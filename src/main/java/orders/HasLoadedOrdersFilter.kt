/*
 * Passes a state only once its orders have loaded; any input that is not an
 * OrdersFragmentViewModel throws on the cast.
 */
package orders

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object HasLoadedOrdersFilter : Predicate<Any> {
    override fun test(state: Any): Boolean = (state as OrdersFragmentViewModel).toListItems() != null
}
