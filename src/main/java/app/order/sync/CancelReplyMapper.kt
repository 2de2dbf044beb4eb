/*
 * Turns any DraftPrescription into the single PrescriptionSetUnavailable result and ignores the
 * draft's contents, so every input maps to the same value.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.order.state.PrescriptionSetResult.PrescriptionSetUnavailable
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object CancelReplyMapper : Function<DraftPrescription, PrescriptionSetResult> {
    override fun apply(draft: DraftPrescription): PrescriptionSetResult = PrescriptionSetUnavailable
}
