/*
 * Builds a new PrescriptionsViewModel from the given repositories on every invoke(), exposed as a
 * no-argument function.
 */
package prescriptions2

import account.AccountRepository
import app.order.sync.OrderFacade

class PrescriptionsViewModelFactory(private val userManager: AccountRepository, private val orderManager: OrderFacade) : () -> PrescriptionsViewModel {
    override fun invoke(): PrescriptionsViewModel {
        return PrescriptionsViewModel(userManager, orderManager)
    }
}
