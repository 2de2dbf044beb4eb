/*
 * Combines an InitEvent with the current view model by ignoring the event and returning the model
 * unchanged.
 */
package app.checkout.viewmodel

import operators.Transformer

object ReturnViewModelCombiner : Transformer<CheckoutEvent.InitEvent, PaymentViewModel, PaymentViewModel> {
    override fun combine(t: CheckoutEvent.InitEvent, vm: PaymentViewModel): PaymentViewModel {
        return vm
    }
}
