/*
 * Maps a removal result: success becomes OrderLineRemovalState.Success with the string, which
 * CartReducer reads as the removed line's id, and failure becomes Error.
 */
package app.order.sync

import app.order.state.OrderLineRemovalState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object EventToActionMapper : f_2<Result<String>, OrderLineRemovalState> {
    override fun c(event: Result<String>): OrderLineRemovalState = when (event) {
        is Result.Success -> OrderLineRemovalState.Success(event.value)
        is Result.Failure -> OrderLineRemovalState.Error(event.throwable)
    }
}
