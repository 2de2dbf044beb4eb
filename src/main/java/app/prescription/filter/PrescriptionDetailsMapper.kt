/*
 * Wraps a draft's pet kind name in a change event; the !! assertions rely on
 * HasPrescriptionDetailsFilter passing it first.
 */
package app.prescription.filter

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftPrescription

object PrescriptionDetailsMapper : Function<DraftPrescription, Any> {
    override fun apply(info: DraftPrescription): Any {
        return SearchVariantsEvent.DraftPetKindNameChangedEvent(
            info.pet!!.petSummary.kind!!.name
        )
    }
}
