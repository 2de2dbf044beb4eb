/*
 * Runs four account mutations (token refresh, login, password-reset request and set-password)
 * against a GraphQL endpoint chosen per call by domain, and checks a JWT's dates locally in
 * isEligible. Each call first points the shared client at the domain, then wraps the Apollo call
 * as an RxJava 3 stream. A nested mapper turns each Response into a Result, and a paired error
 * mapper turns stream errors into Failure values. The mappers are untyped Function<Any, Any?>
 * objects, so every pipeline ends in an unchecked cast.
 */
package auth2

import android.net.Uri
import app.account3.CreateTokenMutation
import app.account3.PasswordResetMutation
import app.account3.RefreshTokenMutation
import app.account3.SetPasswordMutation
import app.apollo.ApolloClientFactory
import app.apollo.stripScheme
import app.input.SetPasswordInput
import app.model.CurrentUserData
import app.session3.SessionData
import app.mapping.toResult
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.auth0.android.jwt.JWT
import data.repository.OrderRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import mapper.toCurrentUserData
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import ei.*
import w1.b_2
import y1.a_2

@Suppress("UNCHECKED_CAST")
class AuthService(val apiClient: ApolloClientFactory) : OrderRepository {

    override fun loadCategories(
        refreshToken: String,
        domain: String
    ): Flowable<Result<Triple<String, String, CurrentUserData>>> {
        // initBaseUrl2 changes the shared client, so it must run before the mutation is built; if
        // it throws, the caller gets one Failure item rather than an error signal.
        try {
            apiClient.initBaseUrl2(domain)
        } catch (e: java.lang.Exception) {
            return Flowable.just(Result.Failure(e, emptyList()))
        }

        // Rx2Apollo gives an RxJava 2 stream, which is buffered into an RxJava 2 Flowable and
        // bridged by fromPublisher to the RxJava 3 type this method returns.
        val response = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.mutate(RefreshTokenMutation(refreshToken))).toFlowable(BackpressureStrategy.BUFFER))
        val mapped = response.map(RefreshTokenMapper)
        // onErrorReturn emits a single Failure and completes, so subscribers never receive onError
        // from this pipeline.
        return mapped.onErrorReturn(RefreshErrorMapper) as Flowable<Result<Triple<String, String, CurrentUserData>>>
    }

    // True when the token is not blank and its dates pass the check with a one-second leeway.
    override fun isEligible(jwt: String): Boolean {
        if (jwt.isNullOrBlank()) return false

        // The decoder throws on a token it cannot parse, so malformed input raises rather than
        // returning false.
        val decodedJwt = JWT(jwt)

        // Integer division drops the milliseconds and the floor changes nothing, so seconds is now
        // cut to a whole second in milliseconds: 12345 ms gives 12000, and the bounds below become
        // 13000 and 11000.
        val now = Date().time / 1000
        val seconds = Math.floor(now.toDouble()) * 1000

        val expirationDateWithThreshold = Date(seconds.toLong() + 1000)
        val issuedAtDateWithThreshold = Date(seconds.toLong() - 1000)

        // This tests the exp claim: with the bounds above, an expiresAt of 10500 ms falls before
        // 11000 and the token is rejected, while 11500 passes; a token without exp counts as
        // unexpired.
        val issuedAfterNow = decodedJwt.expiresAt?.let {
            issuedAtDateWithThreshold.after(it)
        } ?: false
        // This tests the iat claim: an issuedAt after 13000 ms, more than a second ahead, rejects
        // the token; a token without iat passes.
        val expiredBeforeNow = decodedJwt.issuedAt?.let {
            expirationDateWithThreshold.before(it)
        } ?: false

        return !issuedAfterNow && !expiredBeforeNow
    }

    override fun fetchPrescriptionStatus(
        domain: String,
        email: String,
        password: String
    ): Flowable<Result<SessionData>> {
        try {
            apiClient.initBaseUrl2(domain)
        } catch (e: java.lang.Exception) {
            return Flowable.just(Result.Failure(e, emptyList()))
        }

        // Only login passes the domain on to its mapper, which derives the session's base URL from
        // it.
        val response = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.mutate(CreateTokenMutation(email, password))).toFlowable(BackpressureStrategy.BUFFER))
        val mapped = response.map(LoginResultMapper(domain)
        )
        return mapped.onErrorReturn(LoginErrorMapper) as Flowable<Result<SessionData>>
    }

    override fun observeOrderStatus(
        domain: String,
        email: String
    ): Single<Result<Boolean>> {
        try {
            apiClient.initBaseUrl2(domain)
        } catch (e: java.lang.Exception) {
            return Single.just(Result.Failure(e, emptyList()))
        }

        val response = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.mutate(PasswordResetMutation(email))).toFlowable(BackpressureStrategy.BUFFER))
        val mapped = response.map(EmailCheckMapper)
        val errorMapped = mapped.onErrorReturn(CheckEmailErrorMapper)
        // firstOrError keeps only the first mapped item; since the error mapper sits before it, a
        // stream that completes empty reaches the caller as a NoSuchElementException, not a
        // Failure.
        return errorMapped.firstOrError() as Single<Result<Boolean>>
    }

    override fun saveDraftOrder(
        token: String,
        domain: String,
        password: String
    ): Single<Result<Boolean>> {
        try {
            apiClient.initBaseUrl2(domain)
        } catch (e: java.lang.Exception) {
            return Single.just(Result.Failure(e, emptyList()))
        }

        val response = Flowable.fromPublisher(Rx2Apollo.from(apiClient.apolloClient.mutate(SetPasswordMutation(SetPasswordInput(token, password)))).toFlowable(BackpressureStrategy.BUFFER))
        val mapped = response.map(ResetPasswordMapper)
        val errorMapped = mapped.onErrorReturn(ResetPasswordErrorMapper)
        // As in observeOrderStatus, only the first mapped item becomes the Single.
        return errorMapped.firstOrError() as Single<Result<Boolean>>
    }

    object RefreshTokenMapper : Function<Any, Any?> {
        override fun apply(value: Any): Any? {
            val response = (value as Response<*>)

            val token = response.data?.let { data ->
                val data1 = data as RefreshTokenMutation.Data
                data1.tokenRefresh
            }

            val jwt = token?.token
            val refreshToken = token?.refreshToken
            val currentUser = token?.user?.fragments?.currentUserDetails

            // All three of jwt, refresh token and user details must be present; any missing one
            // gives a Failure holding a message-less Exception.
            if (jwt == null || refreshToken == null || currentUser == null) {
                return Result.Failure<String>(java.lang.Exception(), emptyList())
            }

            val currentUser1 = currentUser.toCurrentUserData()

            // Response errors are not checked here first; the Response and the Triple both go to
            // toResult.
            return response.toResult(Triple(jwt, refreshToken, currentUser1))
        }
    }

    /**
     * Paired with onErrorReturn: whatever the refresh stream throws becomes a Failure with an
     * empty list.
     */
    object RefreshErrorMapper : Function<Any, Any?> {
        override fun apply(t: Any): Any? {
            return Result.Failure<String>(t as Throwable, emptyList())
        }
    }

    object EmailCheckMapper : Function<Any, Any?> {
        override fun apply(value: Any): Any? {
            val response = (value as Response<*>)

            // Errors win over data: the first error's message becomes the Failure's exception
            // message even when a payload is present.
            if (response.hasErrors()) {
                return Result.Failure<String>(java.lang.Exception(response.errors!!.first().message), emptyList())
            }

            val successMessage = response.data?.let { data ->
                val data1 = data as PasswordResetMutation.Data
                data1.passwordReset?.success
            }

            // A missing payload or null success flag gives a message-less Failure; otherwise the
            // flag itself, true or false, is the Success value.
            return if (successMessage == null) {
                Result.Failure<String>(java.lang.Exception(), emptyList())
            } else {
                Result.Success(successMessage)
            }
        }
    }

    object CheckEmailErrorMapper : Function<Any, Any?> {
        override fun apply(t: Any): Any? {
            return Result.Failure<String>(t as Throwable, emptyList())
        }
    }

    object ResetPasswordMapper : Function<Any, Any?> {
        override fun apply(value: Any): Any? {
            val response = (value as Response<*>)

            // Same errors-first rule as EmailCheckMapper, applied to the setPassword payload.
            if (response.hasErrors()) {
                return Result.Failure<String>(java.lang.Exception(response.errors!!.first().message), emptyList())
            }

            val successMessage = response.data?.let { data ->
                val data1 = data as SetPasswordMutation.Data
                data1.setPassword?.success
            }

            return if (successMessage == null) {
                Result.Failure<String>(java.lang.Exception(), emptyList())
            } else {
                Result.Success(successMessage)
            }
        }
    }

    object ResetPasswordErrorMapper : Function<Any, Any?> {
        override fun apply(t: Any): Any? {
            return Result.Failure<String>(t as Throwable, emptyList())
        }
    }

    class LoginResultMapper(
        val domain: String
    ) : Function<Any, Any?> {

        override fun apply(value: Any): Any? {
            val response = value as Response<*>

            val token = response.data?.let { data ->
                val data1 = data as CreateTokenMutation.Data
                data1.tokenCreate
            }

            val jwt = token?.token
            val refreshToken = token?.refreshToken
            val currentUser = token?.user?.fragments?.currentUserDetails

            // Same all-or-nothing rule as RefreshTokenMapper; the URL is only derived once all
            // three values exist.
            if (jwt == null || refreshToken == null || currentUser == null) {
                return Result.Failure<String>(java.lang.Exception(), emptyList())
            }

            // Turns the configured domain into the base URL kept in the session.
            val urlSlug = when {
                // An empty domain skips this and is stored as an empty string.
                this.domain.isNotEmpty() -> {
                    val uriBuilder = Uri.parse(this.domain).buildUpon()
                    val uri = Uri.parse(this.domain)
                    val split = uri.host?.split(".")

                    if (split != null && split.size == 2 && split[1] == "localhost") {
                        if (uri.path == "/graphql/") {
                            uriBuilder.path("/")
                        }
                        uriBuilder.build().toString()
                    } else {

                        // Every other value is forced onto https, including one typed with no
                        // scheme.
                        if (uri.scheme != "https") {
                            uriBuilder.scheme("https")
                        }

                        val host = when {
                            // Without a scheme the whole value parses as the path, so shop.com
                            // lands here and gives shop.portal.example, shop.org gives
                            // shop.org.com, and a.b.com is kept.
                            uri.path?.contains(".") == true -> {
                                uri.path!!.split(".").run {
                                    when {
                                        this.size == 1 || (this.size == 2 && this[1] == "com") -> "${this[0]}.portal.example"
                                        this.size >= 2 && this[this.size - 1] != "com" -> "${uri.path!!}.com"
                                        else -> uri.path
                                    }
                                }
                            }
                            // Reached when the path has no dot but the domain does; the same label
                            // rules apply to the value with its scheme stripped, with a two-label non-com name
                            // gaining .com.
                            this.domain.contains(".") -> {
                                val stripped = this.domain.stripScheme()
                                stripped.split(".").run {
                                    when {
                                        this.size == 1 || (this.size == 2 && this[1] == "com") -> "${this[0]}.portal.example"
                                        this.size == 2 -> "${this[0]}.${this[1]}.com"
                                        else -> stripped
                                    }
                                }
                            }
                            // A dotless value such as shop gives shop.portal.example; with a
                            // scheme, the stripped value is used instead of the path.
                            uri.path != null -> {

                                val domain = when {
                                    this.domain.contains("://") -> {
                                        this.domain.stripScheme()
                                    }
                                    else -> uri.path!!
                                }

                                "${domain}.portal.example"
                            }
                            else -> null
                        }

                        if (host != null) {
                            uriBuilder.path("").authority(host)
                        }
                        uriBuilder.build().toString()
                    }
                }
                else -> this.domain
            }

            val url = Uri.parse(urlSlug)

            return response.toResult(SessionData(jwt, refreshToken, url.toString(), currentUser.toCurrentUserData()))

        }

    }

    /**
     * Like the other error mappers, turns any login stream error into a Failure value.
     */
    object LoginErrorMapper : Function<Any, Any?> {
        override fun apply(t: Any): Any? {
            return Result.Failure<String>(t as Throwable, emptyList())
        }
    }
}
