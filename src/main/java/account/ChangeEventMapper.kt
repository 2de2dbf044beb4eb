package account

import app.state.UserEvent
import app.user.AddressDetails
import app.user.UserDetails
import hi.f_2
import result.Result

object ChangeEventMapper : f_2<Result<bj.c_2<AddressDetails, UserDetails>, Throwable>, UserEvent> {
    override fun c(result: Result<bj.c_2<AddressDetails, UserDetails>, Throwable>): UserEvent {
        return when (result) {
            is Result.Success -> {
                UserEvent.UpdateUserAddressSuccess(
                    result.value.g,
                    result.value.h
                )
            }
            is Result.Failure -> {
                // A failure yields a plain Error event, carrying no address or user data.
                UserEvent.Error(error = result.throwable)
            }
        }
    }
}
