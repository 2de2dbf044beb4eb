/*
 * Summary of one prescription for a pet; only petId and unlimitedRefills are never null.
 */
package app.pet.model

import app.data.VariantSummaryData
import java.util.Date

data class PetRxSummaryData(
    val petId: String,
    val refills: Double?,
    val unlimitedRefills: Boolean,
    val expiration: Date?,
    val notes: String?,
    val directions: String?,
    val variant: VariantSummaryData?
)
