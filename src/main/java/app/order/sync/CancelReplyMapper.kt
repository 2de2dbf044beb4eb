package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.order.state.PrescriptionSetResult.PrescriptionSetUnavailable
import hi.f_2

object CancelReplyMapper : f_2<DraftPrescription, PrescriptionSetResult> {
    /**
     * The draft is ignored; every input yields the same Unavailable result.
     */
    override fun c(draft: DraftPrescription): PrescriptionSetResult = PrescriptionSetUnavailable
}
