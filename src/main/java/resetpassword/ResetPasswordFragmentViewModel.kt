/*
 * Immutable reset-screen state. The presenter's reducer returns a new copy for each event.
 */
package resetpassword

data class ResetPasswordFragmentViewModel(
    val inProgress: Boolean = false,
    val passwordText: String = "",
    val confirmPasswordText: String = "",
    val error: Throwable? = null,
    val success: Boolean = false,
)
