package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result

object EventToEmptyMapper : f_2<Result<Unit>, OrderResult> {
    /**
     * Unit success carries no payload, so it becomes the bare Cleared result.
     */
    override fun c(event: Result<Unit>): OrderResult = when (event) {
        is Result.Success -> OrderResult.Cleared
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
