/*
 * Account presenter that merges four sources into events and folds them into an AccountState. In
 * intents(), two preference streams, the practice stream and the current-user stream each map to
 * one event type, and AccountReducer copies the matching field into the state. The init block
 * calls bind() on the Presenter base. The overrides below return its sources, start state, reducer
 * and effect transformer, and the transformer adds a branch built with sessionManager.signOut.
 */
package app.account2

import account.AccountRepository
import app.account2.AccountEvent.BiometricSignInChangedEvent
import app.account2.AccountEvent.BiometricUnchangedEvent
import app.account2.AccountEvent.CurrentUserChangedEvent
import app.account2.AccountEvent.PimControlledChangedEvent
import app.account2.AccountEvent.ShowEltaRaChangedEvent
import app.base.Event.BiometricsAvailableChangedEvent
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.preferences.PreferenceSettings
import user.CurrentUser
import auth4.SessionManager
import presenter.Presenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher
import ei.*

class AccountViewModel(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val practiceManager: PracticeUseCase,
    private val userManager: AccountRepository) : Presenter<Any, AccountState>() {

    // The four constructor properties are assigned before this init block runs, so any override
    // reached from bind() can already read them.
    init {
        bind()
    }

    // Flowable.merge interleaves the sources as their items arrive, so events from different
    // sources have no fixed order, and an error from any one source ends the merged stream.
    override fun intents(): Flowable<Any> = Flowable.merge(
        preferencesManager.observeBiometricSignIn().map(BiometricSignInMapper),
        preferencesManager.observeShowEltaRa().map(ShowEltaRaMapper),
        practiceManager.getPractice().filter(ActivePracticeFilter).map(PimControlledMapper),
        userManager.getCurrentUser().map(CurrentUserMapper))

    override fun initialState(): AccountState = AccountState()

    override fun reducer(): hi.b_2<AccountState, Any, AccountState> = AccountReducer

    // The intent stream is used twice inside the lambda: once as is, and once through calls given
    // BiometricUnchangedEvent::class.java and sessionManager.signOut; ei.e.B receives both.
    override fun effectTransformer(): ei.i_2<Any, Any> =
        object : ei.i_2<Any, Any> {
            override fun a(intents: ei.e<Any>): ek.a_2<Any> =
                intents
                    .E { shared: ei.e<Any> ->
                        ei.e.B(
                            shared,
                            shared
                                .D(BiometricUnchangedEvent::class.java)
                                .f(sessionManager.signOut))
                    }
        }

    private object BiometricSignInMapper : hi.f_2<Boolean, BiometricSignInChangedEvent> {
        override fun c(enabled: Boolean) = BiometricSignInChangedEvent(enabled)
    }

    private object ShowEltaRaMapper : hi.f_2<Boolean, ShowEltaRaChangedEvent> {
        override fun c(enabled: Boolean) = ShowEltaRaChangedEvent(enabled)
    }

    // Practice.EMPTY is dropped, so an empty practice never resets pimControlled; the state keeps
    // its last value, or false from initialState().
    private object ActivePracticeFilter : hi.g_2<Practice> {
        override fun b(practice: Practice) = practice != Practice.EMPTY
    }

    // A practice whose settings are null yields false; e.g. settings = null gives
    // PimControlledChangedEvent(false).
    private object PimControlledMapper : Function<Practice, PimControlledChangedEvent> {
        override fun apply(practice: Practice) =
            PimControlledChangedEvent(practice.settings?.pimControlled ?: false)
    }

    private object CurrentUserMapper : hi.f_2<CurrentUser, CurrentUserChangedEvent> {
        override fun c(currentUser: CurrentUser) =
            CurrentUserChangedEvent(currentUser)
    }

    // Each known event replaces exactly one field through copy(); any other value, including
    // BiometricUnchangedEvent, returns the same state instance unchanged.
    private object AccountReducer : hi.b_2<AccountState, Any, AccountState> {
        override fun a(state: AccountState, event: Any): AccountState {
            // BiometricsAvailableChangedEvent comes from app.base.Event rather than AccountEvent
            // and is the only event that sets the nullable biometricsAvailable.
            return when (event) {
                is BiometricsAvailableChangedEvent ->
                    state.copy(biometricsAvailable = event.available)

                is BiometricSignInChangedEvent ->
                    state.copy(biometricSignInEnabled = event.enabled)

                is ShowEltaRaChangedEvent ->
                    state.copy(showEltaRaEnabled = event.enabled)

                is PimControlledChangedEvent ->
                    state.copy(pimControlled = event.pimControlled)

                is CurrentUserChangedEvent ->
                    state.copy(currentUser = event.currentUser)

                else -> state
            }
        }
    }
}
