/*
 * Immutable user-creation fields whose full constructor is private, so callers must use the
 * secondary form.
 */
package action

import app.user.AddressDetails

data class UserCreateAction private constructor(
    val defaultBillingAddress: AddressDetails?,
    val defaultShippingAddress: AddressDetails?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val isActive: Boolean?,
    val note: String?,
    val sendPasswordEmail: Boolean?
) {
    /**
     * Fills only the shipping address, names and email; billing address, isActive, note and
     * sendPasswordEmail are always null.
     */
    constructor(
        defaultShippingAddress: AddressDetails?,
        firstName: String?,
        lastName: String?,
        email: String?
    ) : this(null, defaultShippingAddress, firstName, lastName, email, null, null, null)
}
