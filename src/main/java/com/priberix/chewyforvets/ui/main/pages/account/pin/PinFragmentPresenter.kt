/*
 * Keeps a PinState current from two inputs. Each current user from the account repository and each
 * sign-in domain from the preferences becomes an event. The two event streams are merged, and the
 * reducer copies each value into a new state. PinViewModelProvider builds a new presenter on every
 * call.
 */
package com.priberix.chewyforvets.ui.main.pages.account.pin

import account.AccountRepository
import app.preferences.PreferenceSettings
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import presenter.UiEvent
import user.CurrentUser

/**
 * The PIN page's presenter: it follows the signed-in user and the domain they signed in to.
 */
class PinFragmentPresenter(
    private val userManager: AccountRepository,
    private val preferencesManager: PreferenceSettings
) : Presenter<Any, PinState>() {

    init {
        // Calling bind in init wires the streams as soon as the presenter is built. The
        // constructor properties are already assigned by then, so intents can read them.
        bind()
    }

    override fun intents(): Flowable<Any> = Flowable.merge(
        userManager.getCurrentUser().map { user: CurrentUser -> PinEvent.UserChangedEvent(user) },
        preferencesManager.observeSignInDomain().map { domain: String? -> PinEvent.DomainChangedEvent(domain.orEmpty()) })

    override fun initialState(): PinState = PinState()

    override fun reducer(): BiFunction<PinState, Any, PinState> = BiFunction { state, event ->
        when (event) {
            is PinEvent.UserChangedEvent -> state.copy(user = event.user)
            is PinEvent.DomainChangedEvent -> state.copy(domain = event.domain)
            else -> state
        }
    }

    /**
     * Passes every event through unchanged and adds no side effects.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> = FlowableTransformer { it }
}

internal sealed class PinEvent : UiEvent {
    data class UserChangedEvent(val user: CurrentUser) : PinEvent()
    data class DomainChangedEvent(val domain: String) : PinEvent()
}

/**
 * Arity-0 factory for the presenter store: each invoke() builds a new PinFragmentPresenter.
 */
internal class PinViewModelProvider(
    private val userManager: AccountRepository,
    private val preferencesManager: PreferenceSettings
) : () -> PinFragmentPresenter {

    override fun invoke(): PinFragmentPresenter = PinFragmentPresenter(userManager, preferencesManager)
}
