package countable.data

import app.model2.PimExceptionData
import app.pet.model.PetSummaryData

/**
 * The users of a search page, read by position in the user mapper.
 */
data class UserSummary(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val accountEmail: String?,
    val phone: String?,
    val pets: List<PetSummaryData>?,
    val pimExceptions: List<PimExceptionData>?,
    val siteAccount: Int?
)
