/*
 * For each value from observeSignInDomain, asks the repository to refresh the session with the
 * stored jwt_refresh value, or an empty string when none is stored. It hands the response to
 * TokenExtractor.
 */
package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ei.*

class RefreshSessionMapper<T : Any, R : Any>(
    private val parent: SessionManager
) : f_2<String, ei.e<String>> {
    override fun c(t: String): ei.e<String> = parent.sessionRepository
        .refreshSession(
            parent.preferencesManager.repository.getString("jwt_refresh") ?: "",
            t ?: ""
        )
        .s(TokenExtractor, ei.e.g, ei.e.g)
}
