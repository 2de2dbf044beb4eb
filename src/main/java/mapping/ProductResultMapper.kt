package mapping

import app.order.state.OrderResult
import data.order.OrderDetails
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * A fetched order becomes a single-order success; a failure becomes the generic Error.
 */
object ProductResultMapper : Function<Result<OrderDetails>, OrderResult> {
    override fun apply(event: Result<OrderDetails>): OrderResult = when (event) {
        is Result.Success -> OrderResult.SingleOrderSuccess(event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
