/*
 * Maps the response of a prescription-update mutation to a Result of PrescriptionDetailsData. The
 * updated prescription's details fragment and its nested summary fragment are both required, and
 * missing either yields a null model. Fields are copied or converted through helpers such as
 * toPetSummaryData, toApprovalStatus and toResourceUrl. Fixed defaults apply where the response
 * leaves a flag or text empty, and toResult wraps the model together with the response.
 */
package app.mapping

import app.adapter.ApiResponse
import app.remote.details.PrescriptionDetailsData
import app.input.PrescriptionType
import app.prescription3.UpdatePrescriptionMutation
import app.type.PrescriptionTypesEnum
import io.reactivex.rxjava3.functions.Function
import result.Result
import app.orders.model.OrderSubmission
import hi.f_2
import app.support.AppHelpers.toVetSummaryData

object AppointmentSummaryMapper : Function<Any, Result<PrescriptionDetailsData>> {
    override fun apply(source: Any): Result<PrescriptionDetailsData> {
        // This bare cast throws if source is not an ApiResponse, and afterwards the compiler
        // treats source as ApiResponse for the rest of the method.
        source as ApiResponse<UpdatePrescriptionMutation.Data>

        val model = source.data?.prescriptionUpdate?.prescription?.fragments?.prescriptionDetails?.let { prescriptionDetails ->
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
                    // RX and PX map one-to-one and a missing type stays null; any other enum
                    // value, such as one this client does not know, becomes UNKNOWN__.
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
