/*
 * Runs the set-pin screen. A loaded current user becomes a CurrentUserChangedEvent, and
 * UserSecurityReducer folds it and the form events into SetPinState copies. On
 * ConfirmationChangedEvent, the effect transformer builds a SetPinAction from the current state,
 * and only actions whose pins match go to userManager.changePassword. The ViewState events this
 * produces drive the reducer's progress, success and error fields.
 */
package app.usersecurity

import account.AccountRepository
import account.currentUser
import app.base.Event
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import ei.e
import ei.i_2
import hi.b_2
import hi.f_2
import hi.g_2
import presenter.Presenter
import presenter.UiEvent
import app.state.ViewState
import user.CurrentUser
import app.usersecurity.UserSettingsEvent.ConfirmationChangedEvent
import app.usersecurity.UserSettingsEvent.CurrentUserChangedEvent
import app.usersecurity.UserSettingsEvent.PasswordChangedEvent
import app.usersecurity.UserSettingsEvent.Pin1ChangedEvent
import app.usersecurity.UserSettingsEvent.Pin2ChangedEvent
import ei.*

class UserSecurityViewModel(
        private val enabled: Boolean,
        private val userManager: AccountRepository
) : Presenter<Any, SetPinState>() {

    override fun intents(): Flowable<Any> {
        val userObservable = userManager.currentUser
        // IsUserLoadedFilter rejects CurrentUser.EMPTY, so the state's user is never set from the
        // empty placeholder.
        return userObservable.q(IsUserLoadedFilter)
                .x(CurrentUserChangedEventMapper)
    }

    override fun initialState(): SetPinState {
        // enabled from the init params becomes isUpdating; every other field starts at its
        // default.
        return SetPinState(isUpdating = enabled)
    }

    override fun reducer(): BiFunction<SetPinState, Any, SetPinState> {
        return UserSecurityReducer
    }

    override fun effectTransformer(): FlowableTransformer<Any, Any> {
        // publish shares one subscription to the incoming events between the pass-through branch
        // and the confirmation branch, so upstream events are not subscribed twice.
        return FlowableTransformer { upstream ->
            upstream.publish { events ->
                // only submit when both pins match
                val confirmed = events.D(ConfirmationChangedEvent::class.java)
                        .M(stateSubject, UserSecurityUiMapper)
                        .q(IsConfirmedFilter)
                e.y(
                        events,
                        confirmed.x(ExtractFormMapper).f(userManager.changePassword)
                )
            }
        }
    }

    object IsUserLoadedFilter : g_2<CurrentUser> {
        override fun b(currentUser: CurrentUser): Boolean {
            return currentUser != CurrentUser.EMPTY
        }
    }

    object CurrentUserChangedEventMapper : f_2<CurrentUser, UiEvent> {
        override fun c(currentUser: CurrentUser): UiEvent {
            return CurrentUserChangedEvent(currentUser)
        }
    }

    object UserSecurityReducer : BiFunction<SetPinState, Any, SetPinState> {
        /**
         * Events that match no branch return the state unchanged; pin and password events
         * overwrite one field each.
         */
        override fun apply(state: SetPinState, event: Any): SetPinState {
            var newState = state
            when (event) {
                is CurrentUserChangedEvent -> {
                    newState = newState.copy(user = event.currentUser)
                }
                is PasswordChangedEvent -> {
                    newState = newState.copy(password = event.password)
                }
                is Pin1ChangedEvent -> {
                    newState = newState.copy(pin1 = event.pin)
                }
                is Pin2ChangedEvent -> {
                    newState = newState.copy(pin2 = event.pin)
                }
                is ViewState.Loading -> {
                    newState = newState.copy(inProgress = true)
                }
                is ViewState.Success -> {
                    newState = newState.copy(inProgress = false, success = true)
                }
                is ViewState.Error -> {
                    newState = newState.copy(inProgress = false, error = event.error)
                }
                is ConfirmationChangedEvent -> {
                    // The check uses the pins stored before this event. With pin1 "1234" and pin2
                    // "1243" the error flag becomes true; with equal pins it becomes false.
                    newState = newState.copy(showPinMatchingError = state.pin1 != state.pin2)
                }
                is Event.EmptyEvent -> {
                    // Clears both the error and the mismatch flag in one step.
                    newState = newState.copy(error = null, showPinMatchingError = false)
                }
            }
            return newState
        }
    }

    init {
        bind()
    }
}

/**
 * The name SetPinFragment asks for; built from the screen's init params.
 */
typealias SetPinFragmentPresenter = UserSecurityViewModel

/**
 * Each call builds a new presenter through UserSecurityViewModelProvider, so callers never share
 * an instance.
 */
fun SetPinFragmentPresenter(params: SecurityInitParams, userManager: AccountRepository) =
        UserSecurityViewModelProvider(params, userManager)()
