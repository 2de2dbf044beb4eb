package orders

import hi.b_2
import prescriptions.OrderStatus

object LoadMoreMapper : b_2<OrdersUiEvent.LoadMoreEvent, OrdersFragmentViewModel, Triple<Boolean, String, OrderStatus?>> {
    /**
     * A null hasMorePages counts as false, so load-more is blocked before the first page.
     */
    override fun a(intent: OrdersUiEvent.LoadMoreEvent, state: OrdersFragmentViewModel) = Triple(state.hasMorePages == true, state.searchText, state.filter)
}
