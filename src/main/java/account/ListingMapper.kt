/*
 * Maps the result of a user update to a user event; a failure yields a detailed error only when
 * buildChanges returns a non-empty list for it.
 */
package account

import app.state.UserEvent
import app.user.UserDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

class ListingMapper(
    val source: ActionMapper2
) : Function<Result<UserDetails>, UserEvent> {
    override fun apply(result: Result<UserDetails>): UserEvent {
        return when (result) {
            is Result.Success -> {
                UserEvent.UserUpdateSuccess(user = result.value)
            }
            is Result.Failure -> {
                val outer = source.parent.outer
                // buildChanges gets the repository reached through the parent chain together with
                // the errors carried by the failure.
                val changes = AccountRepository.buildChanges(outer.parent, result.errors)
                // The detailed error is only used when there are changes to report
                when (changes.isNotEmpty()) {
                    true -> UserEvent.UpdateUserError(
                        throwable = result.throwable,
                        errors = changes
                    )
                    // With no changes, only the throwable is kept.
                    false -> UserEvent.Error(error = result.throwable)
                }
            }
        }
    }
}
