/*
 * Builds a create-prescriptions request from the state's draft prescription, producing one
 * PrescriptionCreate per draft entry. Each entry takes its client and pet from the draft as a
 * whole. Missing client, pet or vet ids become empty strings rather than nulls.
 */
package app.mapper

import app.order.action.CreatePrescriptionsAction
import app.draft.model.PrescriptionCreate
import io.reactivex.functions.Function as Mapper
import app.zip.DateFormatter

object PetListMapper : Mapper<OrderSummaryState, CreatePrescriptionsAction> {
    override fun apply(state: OrderSummaryState): CreatePrescriptionsAction {
        val draftPrescription = state.draftPrescription
        // With no draft, let yields null and the trailing !! throws, so callers should check for a
        // draft first.
        return draftPrescription?.let {
            // An empty entries list gives a request with no prescriptions; a null expiration date
            // stays null and is not parsed.
            val prescriptions = it.prescriptions.map { draftPrescriptionContent ->
                PrescriptionCreate(
                    clientId = it.clientId.orEmpty(),
                    petId = it.pet?.petSummary?.id.orEmpty(),
                    quantity = draftPrescriptionContent.quantity,
                    expirationDate = draftPrescriptionContent.expirationDate?.let { date -> DateFormatter.parseDate(date, 4) },
                    refills = draftPrescriptionContent.refills,
                    unlimitedRefills = draftPrescriptionContent.unlimitedRefills,
                    partNumber = draftPrescriptionContent.partNumber,
                    usageInstructions = draftPrescriptionContent.usageInstructions,
                    notesToPharmacist = draftPrescriptionContent.notesToPharmacist,
                    compoundReasons = draftPrescriptionContent.compoundReasons,
                    brivaDorOtherText = draftPrescriptionContent.brivaDorOtherText
                )
            }
            // A draft without a vet summary sends an empty vet id.
            val vetId = it.vetSummary?.id.orEmpty()

            // bypassDiagnosis is set to true on every request this mapper builds.
            CreatePrescriptionsAction(
                prescriptions = prescriptions,
                vetId = vetId,
                pin = it.pin,
                bypassDiagnosis = true
            )
        }!!
    }
}
