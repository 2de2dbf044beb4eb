/*
 * Maps a Result of OrderPriceSummary to an OrderResult, putting a success value in
 * CalculateOrderSummarySuccess and a failure's throwable in Error.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import summary.OrderPriceSummary
import result.Result
import ei.*

object OrderEventMapper: Function<Result<OrderPriceSummary>, OrderResult> {
    override fun apply(t: Result<OrderPriceSummary>): OrderResult = when(t){
        is Result.Success -> OrderResult.CalculateOrderSummarySuccess(t.value)
        is Result.Failure -> OrderResult.Error(t.throwable)
    }
}
