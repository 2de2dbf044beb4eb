/*
 * Ignores the given draft prescription and always answers
 * PrescriptionSetResult.PrescriptionSetCancelled, so the input never changes the outcome.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import ei.*

object ProviderStateMapper : hi.f_2<DraftPrescription, PrescriptionSetResult> {
    override fun c(t: DraftPrescription): PrescriptionSetResult {
        return PrescriptionSetResult.PrescriptionSetCancelled
    }

}
