package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result
import summary.OrderCountable

/**
 * A success value is wrapped as an order countable; a failure becomes the generic Error.
 */
object ProductEventMapper : f_2<Result<OrderCountable>, OrderResult> {
    override fun c(event: Result<OrderCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.OrderCountableSuccess(event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
