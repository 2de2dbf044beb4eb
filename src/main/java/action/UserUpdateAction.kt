/*
 * Immutable user-update fields; the private primary constructor leaves the secondary one as the
 * public entry point.
 */
package action

import app.user.AddressDetails

data class UserUpdateAction private constructor(
    val id: String?,
    val defaultBillingAddress: AddressDetails?,
    val defaultShippingAddress: AddressDetails?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val isActive: Boolean?,
    val note: String?
) {
    /**
     * Also takes id and isActive, but the billing address and note always stay null.
     */
    constructor(
        id: String?,
        defaultShippingAddress: AddressDetails?,
        firstName: String?,
        lastName: String?,
        email: String?,
        isActive: Boolean?
    ) : this(id, null, defaultShippingAddress, firstName, lastName, email, isActive, null)
}
