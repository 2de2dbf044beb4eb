/*
 * Immutable prescription record with quantity, a refill count and an unlimitedRefills flag; notes,
 * expiration and variant summary are nullable.
 */
package prescriptions

import com.priberix.domain.order.dto.summary.VariantSummary

import java.util.Date

data class Prescription(
    val id: String,
    val quantity: Int,
    val refills: Int,
    val unlimitedRefills: Boolean,
    val usageInstructions: String,
    val notesToPharmacist: String?,
    val expirationDate: Date?,
    val variantSummaryData: VariantSummary?
)
