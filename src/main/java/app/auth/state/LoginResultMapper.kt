package app.auth.state

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import app.action.SignInAction
import ei.*

/**
 * Signs in again with the stored credentials instead of the entered ones, keeping the stored
 * session.
 */
object LoginResultMapper : b_2<AuthEvent.ScreenEnteredEvent, LoginFragmentState, SignInAction> {
    override fun a(event: AuthEvent.ScreenEnteredEvent, previousState: LoginFragmentState): SignInAction {
        return with(previousState) {
            SignInAction(storedDomain, storedEmail, storedPassword, signUserOut = false)
        }
    }
}
