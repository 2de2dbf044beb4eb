/*
 * Works as a factory function. Each `invoke` builds a new view model, which starts itself on
 * construction.
 */
package app.mapper

import app.order.sync.OrderFacade
import account.AccountRepository

class OrderSummaryViewModelProvider(
    private val orderManager: OrderFacade,
    private val userManager: AccountRepository) : () -> OrderSummaryViewModel {

    override fun invoke(): OrderSummaryViewModel {
        return OrderSummaryViewModel(orderManager, userManager)
    }

}
