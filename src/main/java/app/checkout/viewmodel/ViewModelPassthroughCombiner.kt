/*
 * Combines a ResetEvent with the view model by returning the model as given; null in gives null
 * out.
 */
package app.checkout.viewmodel

import operators.Transformer

object ViewModelPassthroughCombiner : Transformer<CheckoutEvent.ResetEvent, PaymentViewModel, PaymentViewModel> {
    override fun combine(o: CheckoutEvent.ResetEvent?, vm: PaymentViewModel?): PaymentViewModel? {
        return vm
    }
}
