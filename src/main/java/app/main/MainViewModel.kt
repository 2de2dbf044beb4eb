/*
 * Presenter for the main screen that folds events from three sources into a MainViewState.
 * Biometric sign-in changes become fingerprint events. Order history passes through
 * PendingOrdersMapper and then PendingBadgeMapper. The current user becomes a user-change event.
 * StateReducer applies each event, and StateTransformer returns its input as is.
 */
package app.main

import account.AccountRepository
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import io.reactivex.rxjava3.core.Flowable
import ei.e
import orders.PendingOrdersMapper
import presenter.Presenter
import ei.*

class MainViewModel(
    val preferencesManager: PreferenceSettings,
    val orderManager: OrderFacade,
    val userManager: AccountRepository
) : Presenter<Any, MainViewState>() {

    init {
        bind()
    }

    override fun intents(): Flowable<Any> {
        // distinctUntilChanged drops repeated biometric values, so the same setting arriving twice
        // yields a single event.
        return e.B(
            preferencesManager.observeBiometricSignIn()
                .distinctUntilChanged()
                .map(FingerprintMapper),
            orderManager.getOrderHistory()
                .x(PendingOrdersMapper)
                .n()
                .x(PendingBadgeMapper),
            userManager.getCurrentUser()
                .x(UserMapper)
        )
    }

    // The screen starts from the defaults: fingerprint use unknown, no user, keyboard status Done
    // and no badge.
    override fun initialState() = MainViewState()

    override fun reducer() = StateReducer

    override fun effectTransformer() = StateTransformer
}
