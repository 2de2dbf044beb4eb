/*
 * Pairs a user id with an address that may be null; setAsDefault is true unless the caller passes
 * false.
 */
package address

import app.user.AddressDetails

data class UpdateAddressAction(val userId: String, val address: AddressDetails?, val setAsDefault: Boolean = true)
