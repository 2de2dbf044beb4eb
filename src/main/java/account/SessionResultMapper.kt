/*
 * Maps the getUser Result used by fetchById into FetchUserSuccess with the UserDetails, or into
 * UserEvent.Error on failure. The success value must be a non-null UserDetails or the cast throws.
 */
package account

import app.state.UserEvent
import app.user.UserDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object SessionResultMapper : Function<Any, UserEvent> {

    override fun apply(action: Any): UserEvent {
        return when (val result = action as Result<*>) {
            is Result.Success -> UserEvent.FetchUserSuccess(result.value as UserDetails)
            is Result.Failure -> UserEvent.Error(result.throwable)
        }
    }
}
