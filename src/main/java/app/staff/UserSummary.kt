package app.staff

import app.pet2.PetSummary
import app.user.PimException

/**
 * isSelected is part of equality, so selected and unselected copies differ.
 */
data class UserSummary(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val retailerEmail: String?,
    val phone: String?,
    val pets: List<PetSummary>,
    val pimExceptions: List<PimException>,
    val isSelected: Boolean = false,
    val retailerCustomerId: Int?
) {
    /** The shop account's id and e-mail under the server's field names, as the order flow reads them. */
    val chewyCustomerId get() = retailerCustomerId
    val chewyEmail get() = retailerEmail
}
