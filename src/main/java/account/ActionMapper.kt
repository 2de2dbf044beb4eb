/*
 * Turns the Result of a profile update into a UserEvent for the save flow: success becomes
 * UserCreateSuccess with the UserDetails. A failure becomes CreateUserError when buildChanges
 * finds any known field errors, and a plain Error otherwise.
 */
package account

import app.state.UserEvent
import app.user.UserDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

class ActionMapper<T, R>(val parent: AddressSaveMapper<*, *>) : Function<T, R> {

    override fun apply(t: T): R {
        val result = t as Result<*>
        return when (result) {
            is Result.Success -> UserEvent.UserCreateSuccess(result.value as UserDetails)
            is Result.Failure -> {
                // The parent chain runs AddressSaveMapper, SaveAddressInner,
                // SaveAddressTransformer and then the AccountRepository.
                val changes = AccountRepository.buildChanges(
                    parent.parent.parent
                        .parent,
                    result.errors
                )
                if (changes.isNotEmpty()) {
                    UserEvent.CreateUserError(result.throwable, changes)
                } else {
                    UserEvent.Error(result.throwable)
                }
            }
        } as R
    }
}
