/*
 * Outcomes of sending a reset-password email and of setting a password, each with success, error
 * and loading variants.
 */
package auth

sealed class PasswordResult {
    data class ResetPasswordEmailSuccess(val success: Boolean) : PasswordResult()
    data class SetPasswordSuccess(val success: Boolean) : PasswordResult()
    data class ResetPasswordEmailError(val error: Throwable) : PasswordResult()
    data class SetPasswordError(val error: Throwable) : PasswordResult()
    object Loading : PasswordResult()
    object SetPasswordLoading : PasswordResult()
}
