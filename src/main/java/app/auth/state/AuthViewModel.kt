/*
 * Drives the login screen by reducing events into copies of LoginFragmentState. intents() turns
 * stored preferences and the account's current user into events that seed saved credentials, the
 * biometric flag and currentUser. Typed input and SessionResult values update the form and the
 * sign-in flags. effectTransformer starts sign-in through sessionManager.signIn from
 * InitializeEvent, which is paired with the latest state, and from ScreenEnteredEvent.
 */
package app.auth.state

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import org.reactivestreams.Publisher
import account.AccountRepository
import app.auth.state.AuthEvent.*
import auth.JwtMapper
import auth4.SessionManager
import auth.SessionResult
import ei.e
import ei.i_2
import ek.a_2
import app.base.Event
import presenter.Presenter
import ni.n
import app.preferences.PreferenceSettings
import user.CurrentUser
import ei.*

class AuthViewModel
constructor(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val userManager: AccountRepository
) : Presenter<Any, LoginFragmentState>() {

    // bind() is called in init, after the three constructor properties are already assigned.
    init {
        this.bind()
    }

    override fun initialState(): LoginFragmentState {
        return LoginFragmentState()
    }

    override fun reducer(): BiFunction<LoginFragmentState, Any, LoginFragmentState> {
        // Events with no branch, such as InitializeEvent and ScreenEnteredEvent, fall through and
        // return the incoming state unchanged.
        return BiFunction { state: LoginFragmentState, event: Any ->
            var currentState = state

            // Stored-value events also overwrite the matching input, so a domain or email read
            // from preferences replaces what was typed. A stored password only fills
            // storedPassword, and typing a password clears isClient.
            when (event) {
                is DomainInputChangedEvent -> currentState = currentState.copy(domain = event.domain)

                is EmailInputChangedEvent -> currentState = currentState.copy(email = event.email)

                is UserDomainChangedEvent -> currentState =
                    currentState.copy(storedDomain = event.domain, domain = event.domain)

                is UserEmailChangedEvent -> currentState =
                    currentState.copy(storedEmail = event.email, email = event.email)

                is UserPasswordChangedEvent -> currentState =
                    currentState.copy(storedPassword = event.password)

                is PasswordInputChangedEvent -> currentState =
                    currentState.copy(password = event.password, isClient = false)

                is FingerprintSignInChangedEvent -> currentState =
                    currentState.copy(useFingerprint = event.useFingerprint)

                is SessionResult.Loading -> currentState = currentState.copy(inProgress = true)

                is SessionResult.Success -> {
                    // Only staff users complete the sign-in; others are flagged as clients
                    val isClient = !event.session.currentUser.isStaff

                    // Example: a staff user gives signInSuccess true and isClient false, and a
                    // non-staff user gives the reverse. Both cases end with inProgress false.
                    currentState = currentState.copy(
                        inProgress = false,
                        signInSuccess = !isClient,
                        isClient = isClient
                    )
                }

                is SessionResult.Error -> currentState = currentState.copy(
                    inProgress = false,
                    signInSuccess = false,
                    signInError = event
                )

                is Event.EmptyEvent -> currentState = currentState.copy(signInError = null)

                is UserHasCredentialsChangedEvent -> currentState =
                    currentState.copy(hasCredentials = event.hasCredentials)

                is CurrentUserChangedEvent -> currentState =
                    currentState.copy(currentUser = event.user)

                is ClearEvent -> {
                    // Only signInSuccess is reset here; signInError stays set until an
                    // Event.EmptyEvent clears it.
                    currentState = currentState.copy(signInSuccess = false)
                }
            }
            currentState
        }
    }

    // Null strings become empty, so a missing stored email yields UserEmailChangedEvent("") and
    // blanks the email field. A null biometric flag becomes false, and CurrentUser.EMPTY is
    // filtered out, so currentUser keeps its last user.
    override fun intents(): Flowable<Any> {
        // For the jwt, distinctUntilChanged runs after JwtMapper, so a new token that maps to the
        // same Boolean emits nothing.
        return Flowable.mergeArray(
            sessionManager.preferencesManager.repository.getStringFlow("jwt")
                .map { s: String? -> s.orEmpty() }
                .map(JwtMapper(sessionManager))
                .distinctUntilChanged()
                .map { b: Boolean -> UserHasCredentialsChangedEvent(b) },

            preferencesManager.observeSignInDomain()
                .distinctUntilChanged()
                .map { s: String? -> UserDomainChangedEvent(s.orEmpty()) },

            preferencesManager.repository.getStringFlow("user_email")
                .distinctUntilChanged()
                .map { s: String? -> UserEmailChangedEvent(s.orEmpty()) },

            preferencesManager.repository.getStringFlow("user_password")
                .distinctUntilChanged()
                .map { s: String? -> UserPasswordChangedEvent(s.orEmpty()) },

            preferencesManager.observeBiometricSignIn()
                .distinctUntilChanged()
                .map { b: Boolean? -> FingerprintSignInChangedEvent(b == true) },

            userManager.getCurrentUser()
                .filter { user: CurrentUser -> user != CurrentUser.EMPTY }
                .map { user: CurrentUser -> CurrentUserChangedEvent(user) }
        )
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return object : i_2<Any, Any> {
            override fun a(upstream: e<Any>): a_2<Any> {
                // withLatestFrom drops any InitializeEvent that arrives before stateSubject has
                // emitted. Otherwise a submittable, idle state is combined with the event by
                // LoginValidationCombiner and composed into sessionManager.signIn. The
                // ScreenEnteredEvent branch uses stateSubject with LoginResultMapper and has no
                // isSubmittable check before signIn.
                return upstream.E { events: e<Any> ->
                    e.B(
                        events,

                        events.ofType(InitializeEvent::class.java)
                            .withLatestFrom(
                                stateSubject,
                                BiFunction { event: InitializeEvent, state: LoginFragmentState -> Pair(event, state) }
                            )
                            .filter { pair: Pair<InitializeEvent, LoginFragmentState> ->
                                pair.second.isSubmittable() && !pair.second.inProgress
                            }
                            .map { pair: Pair<InitializeEvent, LoginFragmentState> ->
                                LoginValidationCombiner.apply(pair.first, pair.second)
                            }
                            .compose(sessionManager.signIn),

                        events.D(ScreenEnteredEvent::class.java)
                            .M(
                                stateSubject,
                                LoginResultMapper
                            )
                            .compose(sessionManager.signIn)
                    )
                }
            }
        }
    }

}
