/*
 * Pairs the newly typed search text with the filter already in state, so a search keeps the
 * current status filter.
 */
package orders

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import prescriptions.OrderStatus
import ei.*

object SearchMapper : BiFunction<OrdersUiEvent.SearchTextChangedEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    override fun apply(intent: OrdersUiEvent.SearchTextChangedEvent, state: OrdersFragmentViewModel) = Pair(intent.searchText, state.filter)
}
