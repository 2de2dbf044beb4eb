package app.main

import account.AccountRepository
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import functional.Supplier

class MainViewModelFactory(
    val preferencesManager: PreferenceSettings,
    val orderManager: OrderFacade,
    val userManager: AccountRepository
) : Supplier<Any> {

    /**
     * Each call builds a new MainViewModel sharing the same three dependencies.
     */
    override fun get2(): Any {
        return MainViewModel(preferencesManager, orderManager, userManager)
    }
}
