/*
 * Builds a new HomeViewModel from the two stored dependencies on every invoke call.
 */
package app.home

import account.AccountRepository
import app.order.sync.OrderFacade

class HomeViewModelFactory(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade
) : () -> HomeViewModel {
    override fun invoke() = HomeViewModel(userManager, orderManager)
}
