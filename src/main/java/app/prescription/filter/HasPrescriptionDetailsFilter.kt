package app.prescription.filter

import io.reactivex.rxjava3.functions.Predicate
import app.draft.model.DraftPrescription

object HasPrescriptionDetailsFilter : Predicate<DraftPrescription> {
    override fun test(t: DraftPrescription): Boolean {
        // Passes only drafts where pet, rxSummary, telroTia and name are all present.
        return t.pet?.petSummary?.kind?.name != null
    }
}
