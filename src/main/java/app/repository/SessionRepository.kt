package app.repository

import app.session.Session
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import result.Result
import user.CurrentUser

/**
 * The server side of a session: sign-in, token refresh and check, password reset and sign-out.
 */
interface SessionRepository {
    fun signIn(domain: String, email: String, password: String): Flowable<Result<Session>>
    fun refreshSession(refreshToken: String, domain: String): Flowable<Result<Triple<String, String, CurrentUser>>>
    fun isTokenValid(jwt: String): Boolean
    fun sendPasswordResetEmail(domain: String, userEmail: String): Single<Result<Boolean>>
    fun setPassword(token: String, domain: String, password: String): Single<Result<Boolean>>
    fun signOut(): Completable
}
