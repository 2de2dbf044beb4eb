/*
 * Captures the paging flag, search text and filter from the latest state when a load-more event
 * arrives.
 */
package orders

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import prescriptions.OrderStatus
import ei.*

object LoadMoreMapper : BiFunction<OrdersUiEvent.LoadMoreEvent, OrdersFragmentViewModel, Triple<Boolean, String, OrderStatus?>> {
    // Comparing with true turns a null hasMorePages into false, so before the first page arrives
    // LoadMoreFilter drops the request.
    override fun apply(intent: OrdersUiEvent.LoadMoreEvent, state: OrdersFragmentViewModel) = Triple(state.hasMorePages == true, state.searchText, state.filter)
}
