package orders

import hi.b_2
import prescriptions.OrderStatus

object FilterChangeMapper : b_2<OrdersUiEvent.FilterChangedEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    /**
     * Keeps the current search text so a filter change does not reset it.
     */
    override fun a(intent: OrdersUiEvent.FilterChangedEvent, state: OrdersFragmentViewModel) = Pair(state.searchText, intent.orderCompoundState)
}
