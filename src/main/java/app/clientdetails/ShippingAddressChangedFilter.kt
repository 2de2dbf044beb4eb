package app.clientdetails

import hi.g_2

// Passes saved orders whose chosen shipping address differs from the draft's one.
object ShippingAddressChangedFilter : g_2<ClientDetailsFragmentViewModel> {
    /**
     * A chosen address with no id never passes, even if its other fields differ.
     */
    override fun b(arg: ClientDetailsFragmentViewModel): Boolean =
        arg.orderId != null &&
            arg.updatedShippingAddress?.id != null &&
            arg.updatedShippingAddress.id != arg.draftOrder?.shippingAddress?.id
}
