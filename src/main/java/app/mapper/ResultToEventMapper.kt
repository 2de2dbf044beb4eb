package app.mapper

import app.state.UserEvent
import app.order.state.OrderResult
import io.reactivex.functions.Function

/**
 * Maps the checkout quote result, pairing a calculated price summary with the fetched user.
 */
class ResultToEventMapper(private val userResult: UserEvent,
                          private val shouldRefresh: Boolean): Function<OrderResult, Any> {

    /**
     * The cast holds because loadOrderSummary creates this mapper only after checking for
     * FetchUserSuccess.
     */
    override fun apply(result: OrderResult): Any {
        return when (result) {
            is OrderResult.CalculateOrderSummarySuccess -> {
                OrderSummaryEvent.UserAndPriceSummaryChangedEvent(
                    (userResult as UserEvent.FetchUserSuccess).user,
                    result.orderPriceSummary
                )
            }
            is OrderResult.Blank -> {
                // Expired makes the reducer set refreshOrderPriceSummaryInProgress; Blank sets
                // fetchOrderPriceSummaryInProgress instead.
                if (shouldRefresh) {
                    // Map to refresh case.
                    OrderResult.Expired
                } else {
                    // Keep the same.
                    result
                }
            }
            else -> result
        }

    }
}
