/*
 * An immutable record of one order line: product, pet, vet, quantity, prescription info, unit
 * price, variant and approval status. Only id, productName, quantity and rxInfo are non-null.
 * toString writes all twelve fields in declaration order.
 */
package data.order

import app.money.Money
import app.pet2.PetDetails
import com.priberix.domain.order.dto.summary.VariantSummary
import prescriptions.ApprovalStatus
import prescriptions.RxInfo
import summary.VetSummary

data class LineDetails(
    val id: String,
    val displayId: Int?,
    val prescriptionId: String?,
    val productName: String,
    val thumbnailImageUrl: String?,
    val pet: PetDetails?,
    val vet: VetSummary?,
    val quantity: Int,
    val rxInfo: RxInfo,
    val unitPrice: Money?,
    val variantSummary: VariantSummary?,
    val status: ApprovalStatus?
) {
    override fun toString(): String {
        return "LineDetails(id=$id, displayId=$displayId, prescriptionId=$prescriptionId, productName=$productName, thumbnailImageUrl=$thumbnailImageUrl, pet=$pet, vet=$vet, quantity=$quantity, rxInfo=$rxInfo, unitPrice=$unitPrice, variantSummary=$variantSummary, status=$status)"
    }
}
