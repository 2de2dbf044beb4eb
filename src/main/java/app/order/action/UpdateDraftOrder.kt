package app.order.action

import app.paging.PageWindow
import app.user.AddressDetails

/**
 * Every field is nullable; the three-argument constructor sets only orderId, shippingAddress and
 * miveliaDetails.
 */
data class UpdateDraftOrder(
        @JvmField val orderId: String?,
        @JvmField val billingAddress: AddressDetails?,
        @JvmField val user: String?,
        @JvmField val discount: String?,
        @JvmField val shippingAddress: AddressDetails?,
        @JvmField val miveliaDetails: PageWindow?
) {
    // Billing address, user and discount are always left unset here
    constructor(orderId: String?, shippingAddress: AddressDetails?, miveliaDetails: PageWindow?) :
            this(orderId, null, null, null, shippingAddress, miveliaDetails)
}
