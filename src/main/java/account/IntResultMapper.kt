/*
 * Converts the Result of checkEmail's count into a customer-id event: the success value, which may
 * be null, goes to GetCustomerIdSuccess, and a failure's throwable goes to GetCustomerIdError.
 */
package account

import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object IntResultMapper : Function<Any, UserEvent> {

    override fun apply(action: Any): UserEvent {
        return (when (val result = action as Result<*>) {
            is Result.Success -> UserEvent.GetCustomerIdSuccess(result.value as Int?)
            is Result.Failure -> UserEvent.GetCustomerIdError(result.throwable)
        })
    }
}
