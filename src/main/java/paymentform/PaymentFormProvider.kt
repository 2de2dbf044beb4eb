/*
 * Builds a new TakePaymentViewModel on each call, passing both nullable dependencies through
 * unchanged.
 */
package paymentform

import app.garnevan.GarneVanFlow
import app.order.sync.OrderFacade

class PaymentFormProvider (
    val paymentMethods: OrderFacade?,
    val billingService: GarneVanFlow?
): () -> TakePaymentViewModel {
    override fun invoke() = TakePaymentViewModel(
        paymentMethods = paymentMethods,
        billingService = billingService
    )
}
