/*
 * Builds a MainViewModel from the three dependencies it stores, creating a new instance on every
 * invoke.
 */
package app.main

import account.AccountRepository
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import functional.Supplier

class MainViewModelFactory(
    val preferencesManager: PreferenceSettings,
    val orderManager: OrderFacade,
    val userManager: AccountRepository
) : () -> MainViewModel {

    override fun invoke(): MainViewModel {
        return MainViewModel(preferencesManager, orderManager, userManager)
    }
}
