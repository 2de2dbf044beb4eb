/*
 * Fields for creating a user, all nullable; it has no id, and it carries a sendPasswordEmail flag.
 */
package app.model

import app.address3.AddressData

data class UserCreateData(
    val defaultBillingAddress: AddressData?,
    val defaultShippingAddress: AddressData?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val isActive: Boolean?,
    val note: String?,
    val sendPasswordEmail: Boolean?
)
