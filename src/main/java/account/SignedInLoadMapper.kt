package account

import action.SetPinAction
import app.state.ViewState
import hi.f_2
import ni.z_2

class SignedInLoadMapper<T, R>(
    val parent: ChangePasswordInner,
    val input: SetPinAction
) : f_2<Boolean, ei.e<*>> {
    /**
     * When signed in, id, PIN and password go to setPin in one call, and EventMapper converts the
     * result.
     */
    override fun c(signedIn: Boolean): ei.e<*> {
        if (signedIn) {
            // Maps the single result and starts the stream with the loading state
            return qi.f_2(
                parent.outer.accountRepository.userRepository
                    .setPin(
                        id = input.id,
                        pin = input.pin,
                        password = input.password
                    ),
                EventMapper
            )
                .h()
                .F(ViewState.Loading)
        }
        // Emits nothing when not signed in
        return z_2.h
    }
}
