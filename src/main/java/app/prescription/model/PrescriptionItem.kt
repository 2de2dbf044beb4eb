/*
 * Immutable data for one prescription row: pet, client, vet, submission date, approval status and
 * selection state, plus an edge color held as an Int.
 */
package app.prescription.model

import prescriptions.ApprovalStatus
import java.util.Date

data class PrescriptionItem(
    val edgeColor: Int,
    val id: String,
    val rxId: String?,
    val thumbnailImageUrl: String?,
    val petName: String,
    val petKindName: String?,
    val clientName: String,
    val vetName: String?,
    val submitted: Date,
    val rxApprovalStatus: ApprovalStatus?,
    val isSelected: Boolean
) {
}
