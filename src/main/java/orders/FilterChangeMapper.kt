/*
 * Pairs the search text already in state with the status from a filter event, for
 * FetchFilterMapper to turn into a request.
 */
package orders

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import prescriptions.OrderStatus
import ei.*

object FilterChangeMapper : BiFunction<OrdersUiEvent.FilterChangedEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    override fun apply(intent: OrdersUiEvent.FilterChangedEvent, state: OrdersFragmentViewModel) = Pair(state.searchText, intent.orderCompoundState)
}
