/*
 * Maps a single-prescription query response to a Result of PrescriptionDetailsData, reading the
 * prescription's details fragment and the summary fragment nested in it. If either is absent, the
 * model is null. Otherwise each field is copied or converted through helpers such as
 * toPetSummaryData, toVetSummaryData and toApprovalStatus, and toResult combines the response and
 * model into the returned Result.
 */
package app.mapping

import app.adapter.ApiResponse
import app.remote.details.PrescriptionDetailsData
import app.input.PrescriptionType
import app.prescription3.PrescriptionQuery
import app.type.PrescriptionTypesEnum
import io.reactivex.rxjava3.functions.Function
import result.Result
import app.orders.model.OrderSubmission
import hi.f_2
import app.support.AppHelpers.toVetSummaryData

object ClientSummaryMapper : Function<Any, Result<PrescriptionDetailsData>> {
    override fun apply(source: Any): Result<PrescriptionDetailsData> {
        source as ApiResponse<PrescriptionQuery.Data>

        // Each ?. in this chain turns a missing level into a null model. In the fields below,
        // unlimitedRefills and compounded fall back to false, notesToPharmacist and orderId fall
        // back to an empty string, and suggested is false unless the order's creator is staff.
        val model = source.data?.prescription?.fragments?.prescriptionDetails?.let { prescriptionDetails ->
            val summary = prescriptionDetails.fragments?.prescriptionSummary ?: return@let null
            PrescriptionDetailsData(
                id = summary.id,
                etag = summary.etag,
                orderNumber = summary.number,
                patientId = summary.client.id,
                contactName = "${summary.client.firstName} ${summary.client.lastName}",
                pet = toPetSummaryData(prescriptionDetails.pet),
                petDetails = toPetDetailsData(prescriptionDetails.pet),
                assignedVet = summary.assignedVet?.let { assignedVet ->
                    toVetSummaryData(assignedVet)
                },
                type = when (prescriptionDetails.type) {
                    // Only RX and PX have matching PrescriptionType values; null is kept, and
                    // every other value maps to UNKNOWN__.
                    PrescriptionTypesEnum.RX -> PrescriptionType.RX
                    PrescriptionTypesEnum.PX -> PrescriptionType.PX
                    null -> null
                    else -> PrescriptionType.UNKNOWN__
                },
                status = toApprovalStatus(summary.status),
                submitted = summary.submitted,
                imageUrl = toResourceUrl(summary.item.largeImageUrl),
                catalogId = summary.item.name,
                quantity = prescriptionDetails.quantity,
                refills = prescriptionDetails.refills,
                unlimitedRefills = prescriptionDetails.unlimitedRefills ?: false,
                expires = prescriptionDetails.expirationDate,
                instructions = prescriptionDetails.usageInstructions,
                notesToPharmacist = prescriptionDetails.notesToPharmacist ?: "",
                suggested = summary.order?.createdBy?.isStaff ?: false,
                prescriptions = summary.toPrescriptionSummaryData(),
                declineCode = prescriptionDetails.declineReason,
                declineNote = prescriptionDetails.declineNote,
                orderId = prescriptionDetails.order?.id ?: "",
                orderNum = prescriptionDetails.order?.number,
                compounded = prescriptionDetails.compounded ?: false,
                compoundingReasons = prescriptionDetails.compoundingReasons?.filterNotNull()?.map { it.toCompoundingReason() },
                compoundingReasonComment = prescriptionDetails.compoundingReasonComment
            )
        }

        return toResult(source, model)
    }
}
