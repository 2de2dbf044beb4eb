/*
 * Holds the editable fields of one prescription update, keyed by rxId; a null field is a value
 * that was not supplied.
 */
package app.order.action

import prescriptions.RejectionReason
import java.util.Date

/**
 * compoundingReasons is non-null, so an update with no reasons passes an empty list.
 */
data class UpdatePrescriptionAction(
    val rxId: String,
    val quantity: Int?,
    val usageInstructions: String?,
    val refills: Int?,
    val unlimitedRefills: Boolean?,
    val notesToPharmacist: String?,
    val expirationDate: Date?,
    val compoundingReasons: List<RejectionReason>,
    val compoundingReasonComment: String?,
)
