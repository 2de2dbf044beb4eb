package app.order.sync

import app.order.state.OrderLineRemovalState
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * A success string becomes the removal result's value, and a failure keeps its throwable.
 */
object EventToActionMapper : Function<Result<String>, OrderLineRemovalState> {
    override fun apply(event: Result<String>): OrderLineRemovalState = when (event) {
        is Result.Success -> OrderLineRemovalState.Success(event.value)
        is Result.Failure -> OrderLineRemovalState.Error(event.throwable)
    }
}
