/*
 * Bundles a user's identity, addresses, default shipment address, pets, active flag and
 * exceptions. Every list and shop-side field may be null.
 */
package app.model2

import app.pet.model.PetDetailsData

data class UserDetailsData(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val shopEmail: String?,
    val addresses: List<Address>?,
    val defaultShipmentAddress: Address?,
    val petsDetailsData: List<PetDetailsData>?,
    val isActive: Boolean,
    val pimExceptions: List<PimExceptionData>?,
    val shopCustomerId: Int?
)
