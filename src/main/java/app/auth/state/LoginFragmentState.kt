/*
 * Immutable login screen state holding the entered credentials, progress and sign-in outcome,
 * stored credentials and current user, plus a submit check.
 */
package app.auth.state

import android.util.Patterns
import auth.SessionResult
import user.CurrentUser

data class LoginFragmentState(
    //ui
    val domain: String = "",
    val email: String = "",
    val password: String = "",
    val inProgress: Boolean = false,

    val isClient: Boolean = false,
    val signInSuccess: Boolean = false,
    val signInError: SessionResult.Error? = null,
    val useFingerprint: Boolean? = null,
    val storedDomain: String = "",
    val storedEmail: String = "",
    val storedPassword: String = "",
    val hasCredentials: Boolean? = null,
    val currentUser: CurrentUser? = null
) {
    /**
     * True only when email matches Android's EMAIL_ADDRESS pattern, password and domain are
     * non-blank, and no request is in progress; a domain of "  " fails.
     */
    fun isSubmittable(): Boolean {
        // verify that the fields are sufficient to allow for a submittal
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() && !password.isBlank() && !domain.isBlank()
                && !inProgress
    }
}
