/*
 * Builds a create-draft action from the state's client id, the chosen shipping address or else the
 * user's default one, and any draft id to delete. It throws unless one of those addresses is
 * present.
 */
package app.clientdetails

import binding.BigButtonBinding
import hi.f_2
import app.order.action.CreateDraftOrderAction

object DraftOrderMapper : f_2<ClientDetailsFragmentViewModel, Any> {
    override fun c(event: ClientDetailsFragmentViewModel): Any =
        CreateDraftOrderAction(
            BigButtonBinding(
                event.clientId,
                event.updatedShippingAddress ?: event.userDetails?.defaultShipmentAddress!!,
            ),
            event.deleteDraftOrderId,
        )
}
