package app.auth.state

import io.reactivex.rxjava3.functions.BiFunction
import app.action.SignInAction

/**
 * Signs in again with the stored credentials instead of the entered ones, keeping the stored
 * session.
 */
object LoginResultMapper : BiFunction<AuthEvent.ScreenEnteredEvent, LoginFragmentState, SignInAction> {
    override fun apply(event: AuthEvent.ScreenEnteredEvent, previousState: LoginFragmentState): SignInAction {
        return with(previousState) {
            SignInAction(storedDomain, storedEmail, storedPassword, signUserOut = false)
        }
    }
}
