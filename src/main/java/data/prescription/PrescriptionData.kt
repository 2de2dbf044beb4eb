/*
 * Holds a prescription's quantity, refill settings and required usage instructions, plus optional
 * pharmacist notes, expiration date and variant summary; unlike the draft line, notes may be null
 * here while instructions may not.
 */
package data.prescription

import app.data.VariantSummaryData
import java.util.Date

data class PrescriptionData(
        val id: String,
        val quantity: Int,
        val refills: Int,
        val unlimitedRefills: Boolean,
        val usageInstructions: String,
        val notesToPharmacist: String?,
        val expirationDate: Date?,
        val variantSummaryData: VariantSummaryData?)
