package app.remote.details

import app.data.PrescriptionSummaryData
import app.data.VetSummaryData
import app.draft.ops.ProductReplacementReason
import app.input.PrescriptionType
import app.pet.model.PetDetailsData
import app.pet.model.PetSummaryData
import data.prescription.ApprovalStatus
import java.util.Date

/**
 * One prescription as the Prescription query and the UpdatePrescription mutation return it.
 */
data class PrescriptionDetailsData(
    val id: String,
    val etag: String,
    val orderNumber: String?,
    val patientId: String,
    val contactName: String,
    val pet: PetSummaryData?,
    val petDetails: PetDetailsData?,
    val assignedVet: VetSummaryData?,
    val type: PrescriptionType?,
    val status: ApprovalStatus?,
    val submitted: Date?,
    val imageUrl: String?,
    val catalogId: String,
    val quantity: Int,
    val refills: Int,
    val unlimitedRefills: Boolean,
    val expires: Date?,
    val instructions: String,
    val notesToPharmacist: String,
    val suggested: Boolean,
    val prescriptions: PrescriptionSummaryData?,
    val declineCode: String?,
    val declineNote: String?,
    val orderId: String,
    val orderNum: String?,
    val compounded: Boolean,
    val compoundingReasons: List<ProductReplacementReason>?,
    val compoundingReasonComment: String?
)
