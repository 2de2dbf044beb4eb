/*
 * Builds a CreatePrescriptionsAction from the draft held in the overview screen's state when a
 * RefreshEvent arrives. Each draft prescription becomes one PrescriptionCreate, and all of them
 * share the draft's client and pet ids. The finished list is wrapped with the vet id, the draft's
 * pin and a fixed true flag. GarreTorViewModel's effect transformer uses this mapper for
 * refreshes. Missing ids become empty strings rather than nulls.
 */
package app.garretor

import app.zip.DateFormatter
import app.draft.model.PrescriptionCreate
import hi.b_2
import app.order.action.CreatePrescriptionsAction
import app.garretor.GarreTorEvent.RefreshEvent

object DraftPrescriptionToUiMapper : b_2<RefreshEvent, GarreTorFragmentViewModel, CreatePrescriptionsAction> {
    override fun a(event: RefreshEvent, state: GarreTorFragmentViewModel): CreatePrescriptionsAction? {
        val draft = state.draftPrescription
        var action: CreatePrescriptionsAction? = null
        if (draft != null) {
            // The list keeps the order of draft.prescriptions; a draft with no prescriptions still
            // yields an action, with an empty list.
            val prescriptionsCreate: MutableList<PrescriptionCreate> = ArrayList()
            for (prescription in draft.prescriptions) {
                prescriptionsCreate.add(
                    PrescriptionCreate(
                        draft.clientId ?: "",
                        if ((draft.pet?.petSummary?.id != null)) draft.pet.petSummary.id else "",
                        prescription.quantity,
                        prescription.expirationDate?.let {
                            // A prescription without an expiration date passes null here instead
                            // of calling the parser.
                            DateFormatter.parseDate(it, 4)
                        },
                        prescription.refills,
                        prescription.unlimitedRefills,
                        prescription.partNumber,
                        prescription.usageInstructions,
                        prescription.notesToPharmacist,
                        prescription.compoundReasons,
                        prescription.brivaDorOtherText
                    )
                )
            }
            // The vet id falls back to an empty string when either vetSummary or its id is null.
            action = CreatePrescriptionsAction(
                prescriptionsCreate,
                if ((draft.vetSummary != null) && draft.vetSummary.id != null) draft.vetSummary.id else "",
                draft.pin,
                true
            )
        }
        // Expects state.draftPrescription to be set; with no draft, action stays null and the !!
        // throws.
        return action!!
    }
}
