/*
 * Maps a string result to a view state: success carries the string as the id, failure carries the
 * throwable as the error.
 */
package account

import app.state.ViewState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object EventMapper : Function<Result<String>, ViewState> {
    override fun apply(result: Result<String>): ViewState {
        return when (result) {
            is Result.Success -> ViewState.Success(id = result.value)
            is Result.Failure -> ViewState.Error(error = result.throwable)
        }
    }
}
