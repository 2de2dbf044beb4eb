/*
 * Turns a cancel-draft event into a cancel action that carries only the event's order id.
 */
package app.clientdetails

import hi.f_2
import app.order.action.CancelDraftOrderAction

object DraftOrderLoadedMapper : f_2<ClientDetailsEvent.CancelDraftOrderEvent, Any> {
    override fun c(event: ClientDetailsEvent.CancelDraftOrderEvent): Any =
        CancelDraftOrderAction(
            orderId = event.orderId,
        )
}
