package account

import app.state.UserEvent
import app.user.UserDetails
import hi.f_2
import result.Result

/**
 * The success value must be UserDetails; a failure keeps only its throwable.
 */
object SessionResultMapper : f_2<Any, UserEvent> {

    override fun c(action: Any): UserEvent {
        return when (val result = action as Result) {
            is Result.Success -> UserEvent.FetchUserSuccess(result.value as UserDetails)
            is Result.Failure -> UserEvent.Error(result.throwable)
        }
    }
}
