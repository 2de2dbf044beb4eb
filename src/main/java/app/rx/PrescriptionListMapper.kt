/*
 * Builds a CreatePrescriptionsAction from the review screen's draft: one PrescriptionCreate per
 * draft item, all sharing the draft's client and pet IDs, plus the selected vet's ID. Only the
 * second argument of a is read, and the action carries no PIN and does not ask to update the
 * draft.
 */
package app.rx

import app.order.action.CreatePrescriptionsAction
import app.zip.DateFormatter
import hi.b_2
import app.draft.model.PrescriptionCreate

object PrescriptionListMapper : b_2<PrescriptionListState, RxReviewFragmentViewModel, CreatePrescriptionsAction> {
    override fun a(usToState: PrescriptionListState, usFromState: RxReviewFragmentViewModel): CreatePrescriptionsAction {
        // If draftPrescription is null, let yields null and the trailing !! throws
        // NullPointerException, so this must only run once a draft exists.
        return usFromState.draftPrescription?.let { prescription ->
            val prescriptionsToCreate = prescription.prescriptions.map { prescriptionItem ->
                PrescriptionCreate(
                        clientId = prescription.clientId ?: "",
                        petId = prescription.pet?.petSummary?.id ?: "",
                        quantity = prescriptionItem.quantity,
                        expirationDate = prescriptionItem.expirationDate?.let { DateFormatter.parseDate(it) },
                        refills = prescriptionItem.refills,
                        unlimitedRefills = prescriptionItem.unlimitedRefills,
                        sku = prescriptionItem.partNumber,
                        usageInstructions = prescriptionItem.usageInstructions,
                        notesToPharmacist = prescriptionItem.notesToPharmacist,
                        compoundReasons = prescriptionItem.compoundReasons,
                        brivaDorOtherText = prescriptionItem.brivaDorOtherText
                )
            }

            // With no vet selected, the ID becomes an empty string instead of failing.
            val vetId = usFromState.selectedVet?.id ?: ""

            CreatePrescriptionsAction(
                prescriptions = prescriptionsToCreate,
                vetId = vetId,
                pin = null,
                updateDraft = false
            )

        }!!
    }

}
