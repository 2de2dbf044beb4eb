/*
 * Maps the staff list Result from login to FetchVetsSuccess carrying the StaffCountable, or to a
 * generic UserEvent.Error with the failure's throwable. Any input that is not a Result throws
 * ClassCastException.
 */
package account

import app.staff.StaffCountable
import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object ProfileResultMapper : Function<Any, UserEvent> {

    override fun apply(action: Any): UserEvent {
        return when (val result = action as Result<*>) {
            is Result.Success -> UserEvent.FetchVetsSuccess(result.value as StaffCountable)
            is Result.Failure -> UserEvent.Error(result.throwable)
        }
    }
}
