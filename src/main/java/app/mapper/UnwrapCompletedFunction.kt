/*
 * Maps the price calculation result. `Blank` becomes `Expired`, so the reducer sets
 * `refreshOrderPriceSummaryInProgress`. Every other result passes through unchanged.
 */
package app.mapper

import app.order.state.OrderResult
import io.reactivex.functions.Function

object UnwrapCompletedFunction : Function<OrderResult, OrderResult> {
    override fun apply(result: OrderResult): OrderResult {
        return when (result) {
            is OrderResult.Blank -> {
                // Map to refresh case.
                OrderResult.Expired
            }
            else -> result
        }
    }
}
