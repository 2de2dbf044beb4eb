package account

import app.state.ViewState
import hi.f_2
import result.Result

object EventMapper : f_2<Result<String, Throwable>, ViewState> {
    /**
     * The when has no else branch, so it must cover every Result subtype to compile.
     */
    override fun c(result: Result<String, Throwable>): ViewState {
        return when (result) {
            is Result.Success -> ViewState.Success<String>(data = result.value)
            is Result.Failure -> ViewState.Error<String>(error = result.throwable)
        }
    }
}
