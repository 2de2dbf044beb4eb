package paymentform

import app.garnevan.GarneVanFlow
import app.garnevan.GarneVanResult
import app.order.sync.OrderFacade

/** The card form's state, as the payment screen and its card callback name it. */
typealias TakePaymentState = TakePaymentFragmentViewModel

/** The card form's presenter, as the payment screen names it. */
typealias TakePaymentFragmentPresenter = TakePaymentViewModel

/** TakePaymentViewModel under the argument names PaymentFormProvider passes. */
fun TakePaymentViewModel(paymentMethods: OrderFacade?, billingService: GarneVanFlow?) =
    TakePaymentViewModel(paymentMethods!!, billingService!!)

/** The key script the key flow fetched. */
val GarneVanResult.Success.pieString get() = chaseCipherKey
