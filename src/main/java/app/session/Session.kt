package app.session

import user.CurrentUser

/**
 * Data class, so the generated toString includes token and refreshToken.
 */
data class Session(
    val token: String,
    val refreshToken: String,
    val domain: String,
    val currentUser: CurrentUser
)
