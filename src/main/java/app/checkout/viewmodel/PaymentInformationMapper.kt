/*
 * Pulls the PaymentInformation out of a PaymentCompleteEvent; a null payload stays null in the
 * result.
 */
package app.checkout.viewmodel

import app.draft.model.PaymentInformation
import operators.Mapper

object PaymentInformationMapper : Mapper<CheckoutEvent.PaymentCompleteEvent, PaymentInformation?> {
    override fun map(o: CheckoutEvent.PaymentCompleteEvent): PaymentInformation? {
        return o.paymentInformation
    }
}
