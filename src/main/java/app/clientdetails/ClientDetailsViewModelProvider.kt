/*
 * Builds a new ClientDetailsViewModel from the three injected managers on each call. This lets the
 * provider stand wherever a () -> ClientDetailsViewModel is expected.
 */
package app.clientdetails

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase

class ClientDetailsViewModelProvider(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : () -> ClientDetailsViewModel {

    override fun invoke(): ClientDetailsViewModel {
        return ClientDetailsViewModel(userManager, orderManager, practiceManager)
    }
}
