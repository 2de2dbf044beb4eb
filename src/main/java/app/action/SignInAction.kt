/*
 * Holds domain, email and password for sign-in, plus a signUserOut flag.
 */
package app.action

data class SignInAction(
    val domain: String,
    val email: String,
    val password: String,
    val signUserOut: Boolean,
)
