/*
 * Holds a token, domain and password together; as a data class it compares by value.
 */
package app.action

data class SetPasswordAction(
    val token: String,
    val domain: String,
    val password: String,
)
