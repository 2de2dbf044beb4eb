/*
 * Builds an update-draft action for the state's order with the chosen shipping address, which may
 * be null. The order id must already be set, or the call throws.
 */
package app.clientdetails

import hi.f_2
import app.order.action.UpdateDraftOrderAction

object OrderDetailsMapper : f_2<ClientDetailsFragmentViewModel, Any> {
    override fun c(event: ClientDetailsFragmentViewModel): Any =
        UpdateDraftOrderAction(
            orderId = event.orderId!!,
            shippingAddress = event.updatedShippingAddress,
            null,
        )
}
