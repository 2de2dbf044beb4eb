/*
 * Holds session tokens, domain and current user; each may be null.
 */
package app.session3

import app.model.CurrentUserData

data class SessionData(
    val token: String?,
    val refreshToken: String?,
    val domain: String?,
    val currentUser: CurrentUserData?
)
