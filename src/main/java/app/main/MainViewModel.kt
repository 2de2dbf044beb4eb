package app.main

import account.AccountRepository
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import ei.e
import orders.PendingOrdersMapper
import presenter.Presenter

class MainViewModel(
    val preferencesManager: PreferenceSettings,
    val orderManager: OrderFacade,
    val userManager: AccountRepository
) : Presenter() {

    init {
        bind()
    }

    override fun intents(): e<Any> {
        // Each stream's mapper wraps raw values in MainEvents; PendingOrdersMapper must emit
        // Boolean for PendingBadgeMapper's cast.
        return e.B(
            preferencesManager.observeBiometricSignIn()
                .n()
                .x(FingerprintMapper),
            orderManager.getOrderHistory()
                .x(PendingOrdersMapper)
                .n()
                .x(PendingBadgeMapper),
            userManager.getCurrentUser()
                .x(UserMapper)
        )
    }

    /**
     * Starts from the defaults declared in MainViewState.
     */
    override fun initialState() = MainViewState()

    override fun reducer() = StateReducer

    override fun effectTransformer() = StateTransformer
}
