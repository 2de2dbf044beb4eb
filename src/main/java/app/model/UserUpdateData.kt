/*
 * Fields for updating a user; only id is required, and every other field may be null.
 */
package app.model

import app.address3.AddressData

data class UserUpdateData(
    val id: String,
    val defaultBillingAddress: AddressData?,
    val defaultShippingAddress: AddressData?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val isActive: Boolean?,
    val note: String?
)
