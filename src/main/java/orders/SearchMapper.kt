package orders

import hi.b_2
import prescriptions.OrderStatus

object SearchMapper : b_2<OrdersUiEvent.SearchTextChangedEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    /**
     * Takes the new text from the event but keeps the current filter from state.
     */
    override fun a(intent: OrdersUiEvent.SearchTextChangedEvent, state: OrdersFragmentViewModel) = Pair(intent.searchText, state.filter)
}
