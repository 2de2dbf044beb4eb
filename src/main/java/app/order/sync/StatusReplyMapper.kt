package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.order.state.PrescriptionSetResult.PrescriptionSetInit
import hi.f_2

object StatusReplyMapper : f_2<DraftPrescription, PrescriptionSetResult> {
    /**
     * The draft is ignored; every input yields the same Init result.
     */
    override fun c(draft: DraftPrescription): PrescriptionSetResult = PrescriptionSetInit
}
