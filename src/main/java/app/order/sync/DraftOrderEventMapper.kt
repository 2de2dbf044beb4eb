package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Unit success carries no payload, so it becomes the bare Acknowledged result.
 */
object DraftOrderEventMapper : Function<Result<Unit>, OrderResult> {
    override fun apply(event: Result<Unit>): OrderResult = when (event) {
        is Result.Success -> OrderResult.Acknowledged
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
