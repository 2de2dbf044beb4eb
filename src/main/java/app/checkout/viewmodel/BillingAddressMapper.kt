/*
 * Builds a CancelDraftOrderAction from the view model's draft order id; throws
 * NullPointerException when draftOrder or its order is null.
 */
package app.checkout.viewmodel

import app.order.action.CancelDraftOrderAction
import operators.Mapper

object BillingAddressMapper : Mapper<PaymentViewModel, CancelDraftOrderAction> {
    override fun map(o: PaymentViewModel): CancelDraftOrderAction {
        return CancelDraftOrderAction(o.draftOrder!!.order!!.id)
    }
}
