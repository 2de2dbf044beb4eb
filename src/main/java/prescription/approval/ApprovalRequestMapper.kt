/*
 * Turns the approval screen's state into a CreatePrescriptionsAction. Each draft line becomes a
 * PrescriptionCreate that carries the draft's client and pet ids. The action also takes the
 * draft's vet id and the entered PIN, with updateDraft set to false.
 */
package prescription.approval

import app.draft.model.PrescriptionCreate
import app.order.action.CreatePrescriptionsAction
import app.zip.parseDate
import hi.b_2

object ApprovalRequestMapper : b_2<PinApprovalEvent.RefreshEvent, RxPinApprovalFragmentViewModel, CreatePrescriptionsAction> {
    /**
     * The RefreshEvent is ignored and only the state is read. If draftPrescription is null, let
     * yields null and the trailing !! throws NullPointerException.
     */
    override fun a(e: PinApprovalEvent.RefreshEvent, s: RxPinApprovalFragmentViewModel): CreatePrescriptionsAction = s.draftPrescription?.let { draftPrescription ->
        CreatePrescriptionsAction(
            prescriptions = draftPrescription.prescriptions.map {
                // Missing client, pet or vet ids become empty strings through orEmpty. A null
                // expirationDate stays null and is not parsed.
                PrescriptionCreate(
                    clientId = draftPrescription.clientId.orEmpty(),
                    petId = draftPrescription.pet?.petSummary?.id.orEmpty(),
                    quantity = it.quantity,
                    expirationDate = it.expirationDate?.let { exp -> parseDate(exp, 4) },
                    refills = it.refills,
                    unlimitedRefills = it.unlimitedRefills,
                    sku = it.partNumber,
                    usageInstructions = it.usageInstructions,
                    notesToPharmacist = it.notesToPharmacist,
                    compoundReasons = it.compoundReasons,
                    brivaDorOtherText = it.brivaDorOtherText
                )
            },
            vetId = draftPrescription.vetSummary?.id.orEmpty(),
            pin = s.pin,
            updateDraft = false)
    }!!
}
