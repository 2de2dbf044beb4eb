/*
 * Holds one draft order line's quantity, refills and pharmacist notes, with usage instructions and
 * expiration date allowed to be null.
 */
package data.prescription

import java.util.Date

data class DraftOrderLineData(
        val orderLineId: String,
        val quantity: Int,
        val usageInstructions: String?,
        val refills: Int,
        val unlimitedRefills: Boolean,
        val notesToPharmacist: String,
        val expirationDate: Date?)
