/*
 * Immutable record of an Rx's instructions and refill terms; notes and expiration date are
 * nullable.
 */
package prescriptions

import java.util.Date

data class RxInfo(
    val id: String,
    val instructions: String,
    val notesToPharmacist: String?,
    val refills: Int,
    val unlimitedRefills: Boolean,
    val expirationDate: Date?
)
