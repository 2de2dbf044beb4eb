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

class AccountViewModel(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val practiceManager: PracticeUseCase,
    private val userManager: AccountRepository) : Presenter<Any, AccountState>() {

    /**
     * bind() runs during construction; the constructor properties and mapper objects are already
     * set by then.
     */
    init {
        bind()
    }

    /**
     * Four sources are merged; practices equal to Practice.EMPTY are filtered out so they never
     * change pimControlled.
     */
    override fun intents(): Flowable<Any> = Flowable.merge(
        preferencesManager.observeBiometricSignIn().map(BiometricSignInMapper),
        preferencesManager.observeShowEltaRa().map(ShowEltaRaMapper),
        practiceManager.getPractice().filter(ActivePracticeFilter).map(PimControlledMapper),
        userManager.getCurrentUser().map(CurrentUserMapper))

    override fun initialState(): AccountState = AccountState()

    override fun reducer(): BiFunction<AccountState, Any, AccountState> = AccountReducer

    override fun effectTransformer(): FlowableTransformer<Any, Any> =
        object : FlowableTransformer<Any, Any> {
            // Passes the events through unchanged and adds a branch that sends each
            // BiometricUnchangedEvent to sessionManager.signOut.
            override fun apply(intents: Flowable<Any>): Publisher<Any> =
                intents
                    .publish { shared: Flowable<Any> ->
                        Flowable.mergeArray(
                            shared,
                            shared
                                .ofType(BiometricUnchangedEvent::class.java)
                                .compose(sessionManager.signOut))
                    }
        }

    private object BiometricSignInMapper : Function<Boolean?, BiometricSignInChangedEvent> {
        override fun apply(enabled: Boolean?) = BiometricSignInChangedEvent(enabled == true)
    }

    private object ShowEltaRaMapper : Function<Boolean?, ShowEltaRaChangedEvent> {
        override fun apply(enabled: Boolean?) = ShowEltaRaChangedEvent(enabled == true)
    }

    private object ActivePracticeFilter : Predicate<Practice> {
        override fun test(practice: Practice) = practice != Practice.EMPTY
    }

    private object PimControlledMapper : Function<Practice, PimControlledChangedEvent> {
        /**
         * Missing settings or a null flag count as not PIM-controlled.
         */
        override fun apply(practice: Practice) =
            PimControlledChangedEvent(practice.settings?.pimControlled ?: false)
    }

    private object CurrentUserMapper : Function<CurrentUser, CurrentUserChangedEvent> {
        override fun apply(currentUser: CurrentUser) =
            CurrentUserChangedEvent(currentUser)
    }

    private object AccountReducer : BiFunction<AccountState, Any, AccountState> {
        override fun apply(state: AccountState, event: Any): AccountState {
            // Unknown events, including BiometricUnchangedEvent, return the state unchanged; each
            // handled event replaces exactly one field.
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
