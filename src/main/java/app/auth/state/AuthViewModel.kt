package app.auth.state

import account.AccountRepository
import app.auth.state.AuthEvent.*
import auth.JwtMapper
import auth4.SessionManager
import auth.SessionResult
import ei.e
import ei.i_2
import ek.a_2
import app.base.Event
import hd.v0
import hi.b_2
import hi.g_2
import presenter.Presenter
import ni.n
import app.preferences.PreferenceSettings
import user.CurrentUser

class AuthViewModel
constructor(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val userManager: AccountRepository
) : Presenter<Any, LoginFragmentState>() {

    init {
        this.bind()
    }

    override fun initialState(): LoginFragmentState {
        return LoginFragmentState()
    }

    override fun reducer(): b_2<LoginFragmentState, Any, LoginFragmentState> {
        return b_2 { state: LoginFragmentState, event: Any ->
            var currentState = state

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
                    val isClient = !event.session.user.isStaff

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
                    currentState = currentState.copy(signInSuccess = false)
                }
            }
            currentState
        }
    }

    override fun intents(): e<Any> {
        return e.B(
            sessionManager.signIn.store.observeString("jwt")
                .x(v0.h)
                .p(JwtMapper(sessionManager))
                .n()
                .x { b: Boolean -> UserHasCredentialsChangedEvent(b) },

            preferencesManager.observeDomain()
                .n()
                .x { s: String -> UserDomainChangedEvent(s) },

            preferencesManager.store.observeString("user_email")
                .n()
                .x { s: String -> UserEmailChangedEvent(s) },

            preferencesManager.store.observeString("user_password")
                .n()
                .x { s: String -> UserPasswordChangedEvent(s) },

            preferencesManager.observeUseFingerprint()
                .n()
                .x { b: Boolean -> FingerprintSignInChangedEvent(b) },

            userManager.observeCurrentUser()
                .q { user: CurrentUser -> user != CurrentUser.EMPTY }
                .x { user: CurrentUser -> CurrentUserChangedEvent(user) }
        )
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return object : i_2<Any, Any> {
            override fun a(upstream: e<Any>): a_2<Any> {
                return upstream.E { events: e<Any> ->
                    e.B(
                        events,

                        events.D(InitializeEvent::class.java)
                            .M(
                                n(stateSubject, g_2 { state: LoginFragmentState -> state.isSubmittable() }),
                                LoginValidationCombiner
                            )
                            .f(sessionManager.scheduler),

                        events.D(ScreenEnteredEvent::class.java)
                            .M(
                                stateSubject,
                                LoggedInFilter
                            )
                            .f(sessionManager.scheduler)
                    )
                }
            }
        }
    }

}
