package account

import action.SetCustomerEmailAction
import app.state.UserEvent
import hi.f_2
import ni.z_2

/**
 * Only a true flag triggers the update. The action's email is passed to the repository as the
 * access code.
 */
class SignedInMapper<T, R>(
    val parent: FetchAddressListInner,
    val input: SetCustomerEmailAction
) : f_2<Boolean, ei.e<*>> {
    override fun c(it: Boolean): ei.e<*> {
        if (it) {
            // Maps the single result and starts the stream with the given event
            return qi.f_2(
                parent.outer.accountRepository.userRepository
                    .setCustomerEmail(id = input.id, accessCode = input.email),
                StringResultMapper
            )
                .h()
                .F(UserEvent.SignedOut)
        }
        // Emits nothing when the flag is false
        return z_2.h
    }
}
