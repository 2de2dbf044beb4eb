/*
 * Maps a string result to TokenState: success carries the string as the token, and failure carries
 * the throwable as the error.
 */
package app.order.sync

import app.order.state.TokenState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object EventToTokenMapper : Function<Result<String>, TokenState> {
    override fun apply(event: Result<String>): TokenState = when (event) {
        is Result.Success -> TokenState.Success(token = event.value)
        is Result.Failure -> TokenState.Error(error = event.throwable)
    }
}
