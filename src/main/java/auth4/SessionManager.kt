/*
 * Shares one session repository, preference store and event dispatcher among four stream
 * transformers. They turn sign-in actions, sign-out requests, domain-and-email reset requests and
 * set-password actions into result streams. Each transformer holds this manager and passes itself
 * to its nested function, so every request reaches the same repository and the same values stored
 * under jwt and jwt_refresh. isSignedIn is the shared check, and both sign-out and the reset flow
 * read it.
 */
package auth4

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import ei.i_2
import hi.f_2
import ni.m0_2
import app.action.DomainEmail
import app.action.SetPasswordAction
import app.action.SignInAction
import app.preferences.PreferenceSettings
import app.repository.SessionRepository
import app.tracking.EventDispatcher
import auth.PasswordResult
import auth.SessionResult
import auth.SignOutResult
import ei.*

class SessionManager(
    val sessionRepository: SessionRepository,
    val preferencesManager: PreferenceSettings,
    val analyticsManager: EventDispatcher
) {
    val signIn: SignInTransformer = SignInTransformer(this)
    val signOut: SignOutTransformer = SignOutTransformer(this)
    val refresh: SessionRefreshTransformer = SessionRefreshTransformer(this)
    val signUp: SignUpTransformer = SignUpTransformer(this)

    class SignInTransformer(
        val sessionManager: SessionManager
    ) : i_2<SignInAction, SessionResult> {
        override fun a(upstream: ei.e<SignInAction>): ek.a_2<SessionResult> = upstream.K(
            SignInFunction(this)
        )

        class SignInFunction(
            val transformer: SignInTransformer
        ) : f_2<SignInAction, ei.e<SessionResult>> {
            // With signUserOut set, both stored tokens are blanked before the new sign-in request
            // is built, so no earlier token stays stored while the new one is requested.
            override fun c(t: SignInAction): ei.e<SessionResult> {
                if (t.signUserOut) {
                    transformer.sessionManager.preferencesManager.repository.putString(
                        "jwt",
                        ""
                    )

                    transformer.sessionManager.preferencesManager.repository.putString(
                        "jwt_refresh",
                        ""
                    )
                }
                // ProfileResultMapper and then SignInAnalyticsConsumer are applied to the
                // repository's sign-in result. The consumer logs user properties only for a
                // successful staff session.
                return transformer.sessionManager.sessionRepository
                    .signIn(
                        domain = t.domain,
                        email = t.email,
                        password = t.password
                    )
                    .x(ProfileResultMapper)
                    .p(SignInAnalyticsConsumer(this))
                    .F(SessionResult.Loading)
            }
        }
    }

    class SignOutTransformer(
        private val sessionManager: SessionManager
    ) : i_2<Any, SignOutResult> {
        override fun a(upstream: ei.e<Any>): ek.a_2<SignOutResult> {
            return upstream.K(SignOutFunction(this))
        }

        class SignOutFunction(
            private val transformer: SignOutTransformer
        ) : Function<Any, Flowable<SignOutResult>> {
            override fun apply(t: Any): Flowable<SignOutResult> {
                // distinctUntilChanged stops a repeated true from starting the sign-out again.
                // switchMap drops the previous ClearSessionFunction stream when the flag flips.
                val sessionManager = transformer.sessionManager
                // Tokens are cleared only when isSignedIn reports true; otherwise
                // ClearSessionFunction returns Flowable.never().
                val result = sessionManager.isSignedIn()
                    .distinctUntilChanged()
                    .switchMap(ClearSessionFunction(sessionManager))
                    .startWithItem(SignOutResult.InProgress)
                // Example: with a valid stored token, isSignedIn emits true and
                // ClearSessionFunction blanks jwt and jwt_refresh, then runs the sign-out. The
                // caller sees InProgress first and then completion.
                return result
            }
        }
    }

    // Each DomainEmail goes to RefreshFunction, whose stream ends in a password-reset email
    // request when the user is signed out.
    class SessionRefreshTransformer(
        val sessionManager: SessionManager
    ) : i_2<DomainEmail, PasswordResult> {
        override fun a(upstream: ei.e<DomainEmail>):
                ek.a_2<PasswordResult> = upstream.K(
            RefreshFunction(this)
        )

        class RefreshFunction(
            val transformer: SessionRefreshTransformer
        ) : f_2<DomainEmail, ei.e<PasswordResult>> {
            // Each signed-in flag from isSignedIn is handed, together with this DomainEmail, to
            // CredentialSignInFunction.
            override fun c(t: DomainEmail): ei.e<PasswordResult> = m0_2(
                transformer.sessionManager.isSignedIn()
            )
                .K(CredentialSignInFunction(this, t))
                .F(PasswordResult.Loading)
        }
    }

    class SignUpTransformer(
        private val sessionManager: SessionManager
    ) : i_2<SetPasswordAction, PasswordResult> {
        override fun a(upstream: ei.e<SetPasswordAction>):
                ek.a_2<PasswordResult> {
            return upstream.K(SignUpFunction(this))
        }

        class SignUpFunction(
            private val transformer: SignUpTransformer
        ) : Function<SetPasswordAction, Flowable<PasswordResult>> {
            /**
             * Emits SetPasswordLoading first and then the result that AuthResultMapper maps from
             * the repository's setPassword response, using the action's token, domain and
             * password.
             */
            override fun apply(t: SetPasswordAction): Flowable<PasswordResult> =
                transformer.sessionManager
                    .sessionRepository
                    .setPassword(
                        token = t.token,
                        domain = t.domain,
                        password = t.password
                    )
                    .map<PasswordResult>(AuthResultMapper)
                    .toFlowable()
                    .startWithItem(PasswordResult.SetPasswordLoading)
        }

    }

    /** isSignedIn under its R8 name, as the decline presenter reads it. */
    fun a(): ei.e<Boolean> = ei.e.adapt(isSignedIn())

    // A stored token that is no longer valid is refreshed before the check
    fun isSignedIn(): Flowable<Boolean> = preferencesManager.repository
        .getStringFlow("jwt")
        .switchMap(
            object : Function<String?, Flowable<String>> {
                // Example: a stored token that isTokenValid rejects switches to the sign-in domain
                // stream and yields the refreshed value from RefreshSessionMapper. A valid or
                // empty token passes through unchanged, and a null token becomes an empty string.
                override fun apply(
                    t: String?
                ): Flowable<String> =
                    when {
                        // Only null or empty values skip this branch. A blank value such as a
                        // single space still reaches isTokenValid and can start a refresh.
                        !t.isNullOrEmpty() && !sessionRepository.isTokenValid(t) ->
                            preferencesManager.observeSignInDomain()
                                .switchMap(RefreshSessionMapper<Any, Any>(this@SessionManager))
                        else -> Flowable.just(t ?: "")
                    }
            }
        )
        .map(object : Function<String, Boolean> {
            // A token counts as signed in only if it is non-blank and valid. An empty value, which
            // TokenExtractor produces for a failed refresh, maps to false.
            override fun apply(
                t: String
            ): Boolean = !t.isBlank() && sessionRepository.isTokenValid(t)
        })
}
