package account

import app.state.UserEvent
import hi.f_2
import result.Result

/**
 * The success value must be a non-null String, or the cast throws.
 */
object StringResultMapper : f_2<Any, UserEvent> {

    override fun c(action: Any): UserEvent {
        return when (val result = action as Result) {
            is Result.Success -> UserEvent.SetCustomerEmailSuccess(result.value as String)
            is Result.Failure -> UserEvent.SetCustomerEmailError(result.throwable)
        }
    }
}
