/*
 * Carries the reset token and domain that the factory passes to the presenter.
 */
package resetpassword

class ResetPasswordParams(val token: String, val domain: String)
