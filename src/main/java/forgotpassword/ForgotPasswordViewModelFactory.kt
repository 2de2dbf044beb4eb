/*
 * Creates a new ForgotPasswordViewModel with the given session manager on each invocation.
 */
package forgotpassword

import auth4.SessionManager

class ForgotPasswordViewModelFactory(
    private val sessionManager: SessionManager
) : () -> ForgotPasswordViewModel {
    override fun invoke() = ForgotPasswordViewModel(sessionManager)
}
