/*
 * Implements SessionRepository on top of OrderRepository calls, turning each response Result into
 * app types and storing credentials as a side effect. Sign-in and token refresh run their
 * responses through mapper objects, then a doOnNext writes tokens (and, for sign-in, domain, email
 * and password) to the KeyValueStore and the user to the ContactsSyncApi, or overwrites those keys
 * with empty strings. Password reset and password setting only rewrap a Boolean result, and
 * signOut overwrites the two token keys.
 */
package auth3

import accountapi.ContactsSyncApi
import app.mapper3.ModelMappers
import app.model.CurrentUserData
import app.session.Session
import app.session3.SessionData
import app.repository.SessionRepository
import data.repository.OrderRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import result.Result
import storage.KeyValueStore
import user.CurrentUser
import ei.*

class AuthRepository(
    private val api: OrderRepository,
    private val sessionStore: ContactsSyncApi,
    private val preferences: KeyValueStore
) : SessionRepository {
    // Emits the mapped result unchanged. On success the new tokens are stored under jwt and
    // jwt_refresh and the user is saved; on any failure both token keys are overwritten with empty
    // strings.
    override fun refreshSession(refreshToken: String, domain: String): Flowable<Result<Triple<String, String, CurrentUser>>> {
        val mapped = api.loadCategories(refreshToken, domain).map(TokenBundleMapper)
        return mapped.doOnNext { result ->
            if (result is Result.Success<*>) {
                // The cast matches what TokenBundleMapper builds: two token strings and the mapped
                // user.
                val tokens = result.value as Triple<String, String, CurrentUser>
                preferences.putString("jwt", tokens.first)
                preferences.putString("jwt_refresh", tokens.second)
                sessionStore.saveContact(tokens.third)
            }else{
                preferences.putString2("jwt", "")
                preferences.putString2("jwt_refresh", "")
            }
        }.subscribeOn(Schedulers.io())
    }

    // Only the third element of a successful triple goes through ModelMappers.toCurrentUser. The
    // two strings pass through as they are, and a Failure is recast to the new type.
    object TokenBundleMapper : Function<Result<Triple<String, String, CurrentUserData>>, Result<Triple<String, String, CurrentUser>>> {
        override fun apply(input: Result<Triple<String, String, CurrentUserData>>): Result<Triple<String, String, CurrentUser>> =
            when (val result = input) {
                is Result.Success -> Result.Success(Triple(result.value.first, result.value.second, ModelMappers.toCurrentUser(result.value.third)))
                is Result.Failure -> result.cast()

            }

    }

    // Credentials are stored only for a successful response whose user isStaff. A successful
    // non-staff session is still emitted downstream, even though its stored keys get overwritten.
    override fun signIn(domain: String, email: String, password: String): Flowable<Result<Session>> =
        api.fetchPrescriptionStatus(domain, email, password).map(SessionMapper).doOnNext { result ->
                if (result is Result.Success<*>) {
                    val session = result.value as Session
                    val usr = session.currentUser

                    if (usr.isStaff) {
                        sessionStore.saveContact(usr)
                        preferences.putString2("jwt", session.token)
                        preferences.putString2("jwt_refresh", session.refreshToken)
                        preferences.putString2("sign_in_domain", domain)
                        preferences.putString2("user_email", email)
                        preferences.putString2("user_password", password)
                        // Returning here skips the overwrite below, so a staff sign-in keeps what
                        // was just written.
                        return@doOnNext
                    }
                }
                // Failures and non-staff accounts both clear the stored session
                preferences.putString("jwt", "")
                preferences.putString("jwt_refresh", "")
                preferences.putString2("sign_in_domain", "")
                preferences.putString2("user_email", "")
                preferences.putString2("user_password", "")

            }.subscribeOn(Schedulers.io())

    // Each !! throws if its field is null. Inside map, that ends the stream with onError instead
    // of emitting a Failure.
    object SessionMapper : Function<Result<SessionData>, Result<Session>> {
        override fun apply(input: Result<SessionData>): Result<Session> = when (val result = input) {
            is Result.Success -> Result.Success(
                Session(
                    result.value.token!!,
                    result.value.refreshToken!!,
                    result.value.domain!!,
                    ModelMappers.toCurrentUser(result.value.currentUser!!)
                )
            )
            is Result.Failure -> result.cast()

        }

    }

    // Rewraps the success value and recasts a Failure; ResultPassthroughAlt applies the identical
    // mapping.
    object ResultPassthrough : Function<Result<Boolean>, Result<Boolean>> {
        override fun apply(input: Result<Boolean>): Result<Boolean> = when (val result = input) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result.cast()
        }
    }

    object ResultPassthroughAlt : Function<Result<Boolean>, Result<Boolean>> {
        override fun apply(input: Result<Boolean>): Result<Boolean> = when (val result = input) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result.cast()
        }
    }


    // subscribeOn starts the request on RxJava's IO scheduler; the Boolean result is only
    // rewrapped.
    override fun sendPasswordResetEmail(domain: String, userEmail: String): Single<Result<Boolean>> =
        api.observeOrderStatus(domain, userEmail).map(ResultPassthrough)
            .subscribeOn(Schedulers.io())

    override fun setPassword(token: String, domain: String, password: String): Single<Result<Boolean>> =
        api.saveDraftOrder(token, domain, password).map(ResultPassthroughAlt)
            .subscribeOn(Schedulers.io())

    // Runs synchronously on the caller's thread, unlike the other methods, which return Rx
    // streams.
    override fun isTokenValid(jwt: String): Boolean = api.isEligible(jwt)

    // The block overwrites only the two token keys. The domain, email, password and saved user
    // stay in place.
    override fun signOut(): ei.a_2 = ei.a_2.d {
        preferences.putString2("jwt", "")
        preferences.putString2("jwt_refresh", "")
    }

}
