package countable.data

import app.model2.PimExceptionData
import app.pet.model.PetSummaryData

/**
 * Plain class, not data class: equality and toString are identity-based, unlike the paging
 * wrappers.
 */
class UserSummary(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    val middleName: String?,
    val addresses: List<PetSummaryData>?,
    val pets: List<PimExceptionData>?,
    val age: Int?
)
