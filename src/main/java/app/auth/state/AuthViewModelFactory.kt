/*
 * Builds a new AuthViewModel on each invoke() from the three held dependencies, so it fits
 * wherever a zero-argument AuthViewModel supplier is expected.
 */
package app.auth.state

import account.AccountRepository
import auth4.SessionManager
import app.preferences.PreferenceSettings

class AuthViewModelFactory(
    val sessionManager: SessionManager,
    val preferencesManager: PreferenceSettings,
    val userManager: AccountRepository
) : () -> AuthViewModel {

    override fun invoke(): AuthViewModel {
        return AuthViewModel(
            sessionManager,
            preferencesManager,
            userManager
        )
    }
}
