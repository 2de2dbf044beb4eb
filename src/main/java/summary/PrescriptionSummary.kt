/*
 * Summarises one prescription for a list: client, pet and vet names, approval status, submission
 * date and optional thumbnail URL.
 */
package summary

import prescriptions.ApprovalStatus
import java.util.Date

data class PrescriptionSummary(
    val id: String,
    val rxNumber: String?,
    val clientName: String,
    val petName: String,
    val petKindName: String?,
    val vetName: String?,
    val rxApprovalStatus: ApprovalStatus?,
    val submitted: Date,
    val thumbnailImageUrl: String?,
)
