/*
 * Reports true only when the view model has a draft order whose order carries a non-null id.
 */
package app.checkout.viewmodel

import operators.Condition

object BillingAddressPresentPredicate : Condition<PaymentViewModel> {
    override fun matches(o: PaymentViewModel): Boolean {
        return o.draftOrder?.order?.id != null
    }
}
