package app.auth.state

import hi.b_2
import app.action.SignInAction

/**
 * Signs in again with the stored credentials instead of the entered ones. Fingerprint setup is
 * never requested.
 */
object LoginResultMapper : b_2<AuthEvent.ScreenEnteredEvent, LoginFragmentState, SignInAction> {
    override fun a(event: AuthEvent.ScreenEnteredEvent, previousState: LoginFragmentState): SignInAction {
        return with(previousState) {
            SignInAction(storedDomain, storedEmail, storedPassword, doSetupFingerprint = false)
        }
    }
}
