package app.mapping

import app.data.PrescriptionSummaryData
import app.data.VariantSummaryData
import app.draft.model.PrescriptionCreate
import app.draft.ops.ProductReplacementReason
import app.input.PrescriptionType
import app.mapper3.ModelMappers
import app.money.Money
import app.product.toMoney
import app.remote.details.PrescriptionDetailsData
import com.priberix.domain.order.dto.summary.VariantSummary
import data.order.PrescriptionDetails
import data.prescription2.PrescriptionCreateData
import mapping.toApprovalStatus
import mapping.toVetSummary
import money.MoneyData
import prescriptions.RejectionReason
import stock.ItemType
import summary.PrescriptionSummary
import util.ListUtil

// The server's data as OrderServiceImpl hands it to the app, and the app's input as it goes out.

/**
 * An amount of the order summary, kept with its currency for display.
 */
fun formatPrice(price: MoneyData?): Money? = price?.toMoney()

fun VariantSummaryData.toVariantSummary(): VariantSummary = ListUtil.toVariantSummary(this)

/**
 * The compounding reasons go out as they are.
 */
fun RejectionReason.toOptionData(): ProductReplacementReason = this

/**
 * A prescription to create needs its client and pet; either missing throws NullPointerException.
 */
fun PrescriptionCreate.toNewPrescriptionData(): PrescriptionCreateData = PrescriptionCreateData(
    clientId = clientId!!,
    petId = petId!!,
    quantity = quantity,
    expirationDate = expirationDate,
    refills = refills,
    unlimitedRefills = unlimitedRefills,
    sku = sku,
    usageInstructions = usageInstructions,
    notesToPharmacist = notesToPharmacist,
    compoundReasons = compoundReasons,
    brivaDorOtherText = brivaDorOtherText
)

/**
 * PrescriptionSummaryData keeps the pet's kind in compoundState and the vet's name in status.
 */
fun PrescriptionSummaryData.toPrescriptionSummary(): PrescriptionSummary = PrescriptionSummary(
    id = id,
    rxNumber = number,
    clientName = clientName,
    petName = petName,
    petKindName = compoundState,
    vetName = status,
    rxApprovalStatus = approvalStatus?.toApprovalStatus(),
    submitted = submitted,
    thumbnailImageUrl = imageUrl
)

/**
 * A prescription is always submitted before it can be read, so a missing submission date throws
 * NullPointerException.
 */
fun PrescriptionDetailsData.toPrescriptionDetails(): PrescriptionDetails = PrescriptionDetails(
    id = id,
    etag = etag,
    rxNumber = orderNumber,
    clientId = patientId,
    clientName = contactName,
    petSummary = pet?.let { ModelMappers.toPetSummary(it) },
    petDetails = petDetails?.let { ModelMappers.toPetDetails(it) },
    vetSummary = assignedVet?.toVetSummary(),
    prescriptionCategory = when (type) {
        PrescriptionType.RX -> ItemType.RX
        PrescriptionType.PX -> ItemType.PX
        null -> null
        else -> ItemType.UNKNOWN
    },
    rxApprovalStatus = status?.toApprovalStatus(),
    submitted = submitted!!,
    thumbnailImageUrl = imageUrl,
    productName = catalogId,
    quantity = quantity,
    refills = refills,
    unlimitedRefills = unlimitedRefills,
    expirationDate = expires,
    usageInstructions = instructions,
    notesToPharmacist = notesToPharmacist,
    isStaffInitiatedOrder = suggested,
    prescriptionSummary = prescriptions?.toPrescriptionSummary(),
    declineReason = declineCode,
    declineNote = declineNote,
    orderId = orderId,
    orderNumber = orderNum,
    compounded = compounded,
    compoundingReasons = compoundingReasons,
    compoundingReasonComment = compoundingReasonComment
)
