/*
 * Immutable snapshot of one prescription request that groups client, pet, vet, product, refill,
 * decline, order and compounding data. As a data class it gets equals, hashCode, copy and
 * componentN functions over every constructor property.
 */
package data.order

import app.pet2.PetDetails
import app.pet2.PetSummary
import prescriptions.ApprovalStatus
import prescriptions.RejectionReason
import stock.ItemType
import summary.PrescriptionSummary
import summary.VetSummary
import java.util.Date

/**
 * id, etag, clientId, clientName, submitted, notesToPharmacist and orderId are non-null and must
 * be supplied, while the pet, vet, summary and decline fields may be null.
 */
data class PrescriptionDetails(
    val id: String,
    val etag: String,
    val rxNumber: String?,
    val clientId: String,
    val clientName: String,
    val petSummary: PetSummary?,
    val petDetails: PetDetails?,
    val vetSummary: VetSummary?,
    val prescriptionCategory: ItemType?,
    val rxApprovalStatus: ApprovalStatus?,
    val submitted: Date,
    val thumbnailImageUrl: String?,
    val productName: String?,
    val quantity: Int,
    val refills: Int,
    val unlimitedRefills: Boolean,
    val expirationDate: Date?,
    val usageInstructions: String?,
    val notesToPharmacist: String,
    val isStaffInitiatedOrder: Boolean,
    val prescriptionSummary: PrescriptionSummary?,
    val declineReason: String?,
    val declineNote: String?,
    val orderId: String,
    val orderNumber: String?,
    val compounded: Boolean,
    val compoundingReasons: List<RejectionReason>?,
    val compoundingReasonComment: String?
)
