package app.auth.state

import auth.SessionResult
import user.CurrentUser

data class LoginFragmentState(
    //ui
    val domain: String? = null,
    val email: String? = null,
    val password: String? = null,

    val inProgress: Boolean = false,
    val isClient: Boolean = false,
    val signInSuccess: Boolean = false,
    val signInError: SessionResult.Error? = null,

    val useFingerprint: Boolean? = null,

    val storedDomain: String? = null,
    val storedEmail: String? = null,
    val storedPassword: String? = null,

    val hasCredentials: Boolean? = null,
    val currentUser: CurrentUser? = null
) {
    fun isSubmittable(): Boolean {
        return !domain.isNullOrEmpty()
            && !email.isNullOrEmpty()
            && !password.isNullOrEmpty()
    }
}
