/*
 * Maps a Result to the customer email events. A success must carry a non-null String, which the
 * success event receives, and a failure passes its throwable to the matching error event.
 */
package account

import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object StringResultMapper : Function<Any, UserEvent> {

    override fun apply(action: Any): UserEvent {
        return when (val result = action as Result<*>) {
            is Result.Success -> UserEvent.SetChewyCustomerEmailSuccess(result.value as String)
            is Result.Failure -> UserEvent.SetChewyCustomerEmailError(result.throwable)
        }
    }
}
