/*
 * Immutable state of the password reset form; every field has a default, so a no-argument instance
 * is the starting state.
 */
package forgotpassword

data class ForgotPasswordFragmentViewModel(
    val domain: String = "",
    val email: String = "",
    val inProgress: Boolean = false,
    val success: Boolean = false,
    val error: Throwable? = null
)
