/*
 * Creates a new ZenteLorViewModel on each invoke from the three sources it was built with. The
 * result is typed Any, so callers must cast it.
 */
package zentelor

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase

class ZenteLorViewModelFactory(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : () -> Any {
    override fun invoke(): Any {
        return ZenteLorViewModel(
            userManager,
            orderManager,
            practiceManager
        )
    }
}
