/*
 * Takes search text and filter from the latest state for a refresh, since RefreshEvent carries no
 * data.
 */
package orders

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import prescriptions.OrderStatus
import ei.*

object RefreshMapper : BiFunction<OrdersUiEvent.RefreshEvent, OrdersFragmentViewModel, Pair<String, OrderStatus?>> {
    override fun apply(intent: OrdersUiEvent.RefreshEvent, state: OrdersFragmentViewModel) = Pair(state.searchText, state.filter)
}
