/*
 * Serializable holder for one order line's editable fields: quantity, usage instructions, refills,
 * pharmacist notes and an optional expiration date.
 */
package com.priberix.domain.order.dto

import java.io.Serializable
import java.util.Date

data class DraftOrderLine(
    val orderLineId: String,
    val quantity: Int,
    val usageInstructions: String?,
    val refills: Int,
    val unlimitedRefills: Boolean,
    val notesToPharmacist: String,
    val expirationDate: Date?
) : Serializable {

    companion object {
        /**
         * Shared placeholder with -1 counts; data-class equality lets callers compare a line
         * against it with ==.
         */
        val NULL = DraftOrderLine("", -1, null, -1, false, "", null)
    }
}
