/*
 * Reports checkout as ready when card number, CVV, expiry month and expiry year are all non-null.
 */
package app.checkout.viewmodel

import operators.Condition

object CheckoutReadyPredicate : Condition<PaymentViewModel> {
    override fun matches(o: PaymentViewModel): Boolean {

        return o.cardNumber != null && o.cvv != null && o.expMonth != null && o.expYear != null
    }
}
