/*
 * Wraps a draft order id into the CancelDraftOrderAction passed to itemStep.
 */
package app.order.events

import app.order.action.CancelDraftOrderAction

object WrapQuery : hi.f_2<String, CancelDraftOrderAction> {
    override fun c(orderId: String): CancelDraftOrderAction = CancelDraftOrderAction(orderId)

}
