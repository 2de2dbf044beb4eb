package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult

/**
 * The draft is ignored; every input maps to PrescriptionSetCancelled.
 */
object ProviderStateMapper : Function<DraftPrescription, PrescriptionSetResult> {
    override fun apply(t: DraftPrescription): PrescriptionSetResult {
        return PrescriptionSetResult.PrescriptionSetCancelled
    }

}
