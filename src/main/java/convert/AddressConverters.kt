package convert

import address2.Address
import app.user.AddressDetails
import extensions.toAddress

/** The address conversions the new-prescription payment calls. */
object AddressConverters {
    /** The draft's shipping address as the card's billing address. */
    fun toBillingAddress(details: AddressDetails): Address = details.toAddress()
}
