package app.order.sync

import app.order.state.TokenState
import hi.f_2
import result.Result

object EventToTokenMapper : f_2<Result<String>, TokenState> {
    /**
     * A success string becomes the token, and a failure keeps its throwable.
     */
    override fun c(event: Result<String>): TokenState = when (event) {
        is Result.Success -> TokenState.Success(token = event.value)
        is Result.Failure -> TokenState.Error(error = event.throwable)
    }
}
