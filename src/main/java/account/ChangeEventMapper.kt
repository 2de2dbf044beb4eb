/*
 * Turns the result of an address update into a user event, keeping both the address and the user
 * details on success.
 */
package account

import app.state.UserEvent
import app.user.AddressDetails
import app.user.UserDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object ChangeEventMapper : Function<Result<Pair<AddressDetails, UserDetails>>, UserEvent> {
    override fun apply(result: Result<Pair<AddressDetails, UserDetails>>): UserEvent {
        return when (result) {
            is Result.Success -> {
                // The pair is split in order: first is the address, second is the user.
                UserEvent.UpdateUserAddressSuccess(
                    result.value.first,
                    result.value.second
                )
            }
            is Result.Failure -> {
                UserEvent.Error(error = result.throwable)
            }
        }
    }
}
