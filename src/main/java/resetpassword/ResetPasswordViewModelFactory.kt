/*
 * Builds a new ResetPasswordViewModel on every invoke, from the stored params and session manager.
 */
package resetpassword

import auth4.SessionManager

class ResetPasswordViewModelFactory(
    private val sessionState: ResetPasswordParams,
    private val sessionManager: SessionManager
) : () -> ResetPasswordViewModel {

    override fun invoke(): ResetPasswordViewModel {
        return ResetPasswordViewModel(sessionState.token, sessionState.domain, sessionManager)
    }
}
