package account

import action.SetPinAction
import app.state.ViewState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ni.z_2
import ei.*

class SignedInLoadMapper<T, R>(
    val parent: ChangePasswordInner,
    val input: SetPinAction
) : Function<Boolean, Flowable<*>> {
    /**
     * When signed in, id, PIN and password go to setPin in one call, and EventMapper converts the
     * result.
     */
    override fun apply(signedIn: Boolean): Flowable<*> {
        if (signedIn) {
            // Maps the single result and starts the stream with the loading state
            return parent.outer.parent.userRepository
                    .signInWithPin(
                        id = input.id,
                        pin = input.pin,
                        password = input.password
                    )
                .map(EventMapper)
                .toFlowable()
                .startWithItem(ViewState.Loading)
        }
        // Emits nothing when not signed in
        return z_2.h
    }
}
