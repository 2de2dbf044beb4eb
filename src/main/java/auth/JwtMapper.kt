package auth

import auth4.SessionManager
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the stored jwt to whether it is a token the session accepts; an empty one means no
 * credentials.
 */
class JwtMapper(private val sessionManager: SessionManager) : Function<String, Boolean> {
    override fun apply(jwt: String): Boolean =
        jwt.isNotEmpty() && sessionManager.sessionRepository.isTokenValid(jwt)
}
