package auth4

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ei.*

class RefreshSessionMapper<T : Any, R : Any>(
    private val parent: SessionManager
) : Function<String?, Flowable<String>> {
    /**
     * Pairs the stored refresh token with the domain passed in as t.
     */
    override fun apply(t: String?): Flowable<String> = parent.sessionRepository
        .refreshSession(
            parent.preferencesManager.repository.getString("jwt_refresh") ?: "",
            t ?: ""
        )
        .flatMap(TokenExtractor)
}
