/*
 * Acts as a no-argument factory: each invoke builds a new CheckoutViewModel from the stored params
 * and the three sources, handing the four ids over in field order.
 */
package app.order.events

import account.AccountRepository
import app.practice.PracticeUseCase
import app.order.sync.OrderFacade

class DraftOrderStateProvider(
    private val params: DraftOrderParams,
    private val clientSource: AccountRepository,
    private val petSource: OrderFacade,
    private val prescriptionSource: PracticeUseCase
) : () -> CheckoutViewModel {

    override fun invoke(): CheckoutViewModel {
        return CheckoutViewModel(
            params.orderId,
            params.secondId,
            params.thirdId,
            params.fourthId,
            clientSource,
            petSource,
            prescriptionSource
        )
    }
}
