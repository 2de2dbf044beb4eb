/*
 * Session request states: Success carries the Session, Error the Throwable, plus Loading.
 */
package auth

import app.session.Session

sealed class SessionResult {
    data class Success(val session: Session) : SessionResult()
    data class Error(val error: Throwable) : SessionResult()
    object Loading : SessionResult()
}
