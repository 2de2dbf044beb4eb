package app.clientdetails

import hi.b_2

// True for a saved order whose shipping address is unchanged from the draft or not set.
object ShippingAddressMatchCheck :
    b_2<ClientDetailsEvent.SaveAndContinueClickedEvent, ClientDetailsFragmentViewModel, Boolean> {
    /**
     * Compares whole addresses, not ids as the changed-address filter does; a pending draft
     * deletion always yields false.
     */
    override fun a(
        event: ClientDetailsEvent.SaveAndContinueClickedEvent,
        state: ClientDetailsFragmentViewModel,
    ): Boolean =
        state.orderId != null &&
            state.deleteDraftOrderId == null &&
            (state.updatedShippingAddress == state.draftOrder?.shippingAddress ||
                state.updatedShippingAddress == null)
}
