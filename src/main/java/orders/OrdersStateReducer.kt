/*
 * Folds fetch results and UI events into a new screen state, one copy per item; fields a branch
 * does not name carry over unchanged.
 */
package orders

import app.base.Event
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import ei.*

object OrdersStateReducer : BiFunction<OrdersFragmentViewModel, Any, OrdersFragmentViewModel> {

    override fun apply(state: OrdersFragmentViewModel, result: Any): OrdersFragmentViewModel {
        return when (result) {
            is OrderResult.Started -> {
                state.copy(fetchInProgress = true)
            }

            is OrderResult.Stopped -> {
                // Stopped comes from LoadingStateMapper during load more, so it turns on the
                // bottom loading row rather than the full fetch flag.
                state.copy(fetchMoreInProgress = true)
            }

            is OrderResult.Retrying -> {
                state.copy(isRefreshing = true)
            }

            is OrderResult.Error -> {
                // Clears all three progress flags but keeps the loaded orders and other fields.
                state.copy(
                    fetchInProgress = false,
                    fetchMoreInProgress = false,
                    isRefreshing = false,
                    error = result.error.message
                )
            }

            is OrdersUiEvent.SearchTextChangedEvent -> {
                state.copy(searchText = result.searchText)
            }

            is OrdersUiEvent.FilterChangedEvent -> {
                state.copy(filter = result.orderCompoundState)
            }

            is OrdersUiEvent.OrderCountableChangedEvent -> {
                // A new page ends every kind of fetch, replaces the stored list with the page's
                // orders and clears any error.
                state.copy(fetchInProgress = false, fetchMoreInProgress = false, isRefreshing = false, orderSummaries = result.order.orders, hasMorePages = result.order.hasMorePages, error = null)
            }

            is OrdersUiEvent.SelectedOrderChangedEvent -> {
                state.copy(selectedOrderId = result.orderId)
            }

            else -> {
                // Other Event instances only clear the error; all remaining inputs leave the state
                // unchanged.
                if (result is Event) {
                    state.copy(error = null)
                } else {
                    state
                }
            }
        }
    }
}
