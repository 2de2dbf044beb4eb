package app.orders.model

import app.data.PrescriptionSummaryData
import app.data.VetSummaryData
import app.draft.ops.ProductReplacementReason
import app.pet.model.PetDetailsData
import app.pet.model.PetSummaryData
import data.prescription.ApprovalStatus

import java.util.Date

/**
 * The class used by the App to store all the elements of an order.
 *
 * @property itemCount the count of items in the order
 * @see PetSummaryData
 * @see PetDetailsData
 * @see VetSummaryData
 * @see ApprovalStatus
 * @see PrescriptionSummaryData
 * @see ProductReplacementReason
 */
class OrderSubmission(
    val id: String,
    val etag: String,
    val reference: String?,
    val clientId: String,
    val contactName: String?,
    val shipment: PetSummaryData?,
    val payment: PetDetailsData?,
    val clinic: VetSummaryData?,
    val itemCount: Int,
    val status: ApprovalStatus?,
    val submitted: Date,
    val note: String?,
    val label: String?,
    val itemTotal: Int,
    val packCount: Int,
    val isPriority: Boolean,
    val updated: Date?,
    val tracking: String?,
    val carrier: String?,
    val isCancelable: Boolean,
    val address: PrescriptionSummaryData?,
    val region: String?,
    val city: String?,
    val postalCode: String?,
    val country: String?,
    val isGift: Boolean,
    val items: List<ProductReplacementReason>?,
    val memo: String?,
)
