package orders

import hi.b_2
import prescriptions.OrderStatus

object RefreshMapper : b_2<OrdersUiEvent.RefreshEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    /**
     * Refresh reuses both the current search text and the current filter.
     */
    override fun a(intent: OrdersUiEvent.RefreshEvent, state: OrdersFragmentViewModel) = Pair(state.searchText, state.filter)
}
