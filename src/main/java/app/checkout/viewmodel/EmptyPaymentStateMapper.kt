/*
 * Maps any view model, including null, to the single EmptyPaymentState object, ignoring the input.
 */
package app.checkout.viewmodel

import app.garnevan.EmptyPaymentState
import operators.Mapper

object EmptyPaymentStateMapper : Mapper<PaymentViewModel, Any> {
    override fun map(o: PaymentViewModel?): Any {
        return EmptyPaymentState
    }
}
