/*
 * Builds a new PrescriptionViewModel on each invoke from the wrapped lines and both managers, so
 * it can serve as a factory function.
 */
package app.rx

import account.AccountRepository
import app.order.sync.OrderFacade

class PrescriptionViewModelProvider(
    private val lines: PrescriptionLines,
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade
) : () -> PrescriptionViewModel {

    override fun invoke(): PrescriptionViewModel {
        return PrescriptionViewModel(lines.lines, userManager, orderManager)
    }
}
