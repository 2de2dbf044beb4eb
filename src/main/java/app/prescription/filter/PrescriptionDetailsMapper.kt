package app.prescription.filter

import io.reactivex.rxjava3.functions.Function

/**
 * The !! operators rely on HasPrescriptionDetailsFilter running first, and they throw on a draft
 * that lacks those fields.
 */
object PrescriptionDetailsMapper : Function<DraftPrescription, Any> {
    override fun apply(info: DraftPrescription): Any {
        return SearchVariantsEvent.DraftPetKindNameChangedEvent(
            info.pet!!.rxSummary.telroTia!!.name
        )
    }
}
