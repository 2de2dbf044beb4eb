package account

import app.state.UserEvent
import app.user.UserDetails
import hi.f_2
import result.Result

class ListingMapper(
    val source: ActionMapper2
) : f_2<Result<UserDetails, Throwable>, UserEvent> {
    override fun c(result: Result<UserDetails, Throwable>): UserEvent {
        return when (result) {
            is Result.Success -> {
                UserEvent.UserUpdateSuccess<UserDetails>(user = result.value)
            }
            is Result.Failure -> {
                // The repository is reached through ActionMapper2's parent, so this mapper only
                // works with that class.
                val outer = source.parent.outer
                // Changes are built from result.errors, while the event itself carries
                // result.throwable.
                val changes = outer.accountRepository.buildChanges(throwable = result.errors)
                // The detailed error is only used when there are changes to report
                when (changes.isNotEmpty()) {
                    true -> UserEvent.UpdateUserError<String>(
                        error = result.throwable,
                        changes = changes
                    )
                    // If there are no changes, the generic Error is used, so UpdateUserError never
                    // gets an empty list.
                    false -> UserEvent.Error(error = result.throwable)
                }
            }
        }
    }
}
