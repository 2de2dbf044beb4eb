package app.orders.model

import app.data.VariantSummaryData
import app.data.VetSummaryData
import app.pet.model.PetDetailsData
import data.prescription.ApprovalStatus
import data.prescription.RxInfoData
import money.MoneyData

/**
 * The data object containing the particulars associated with a single order item
 *
 * @property rxInfo the details and status of any assoicated prescription for the product(s) being ordered
 */
data class LineDetailsData(
    val id: String,
    val displayId: Int?,
    val prescriptionId: String?,
    val productName: String,
    val thumbnailImageUrl: String?,
    val pet: PetDetailsData?,
    val vet: VetSummaryData?,
    val quantity: Int,
    val rxInfo: RxInfoData?,
    val unitPrice: MoneyData?,
    val variantSummaryData: VariantSummaryData?,
    val status: ApprovalStatus?,
)
