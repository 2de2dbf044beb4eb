package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.order.state.PrescriptionSetResult.PrescriptionSetLoading
import hi.f_2

object EmptyResultMapper : f_2<DraftPrescription, PrescriptionSetResult> {
    /**
     * The draft is ignored; every input yields the same Loading result.
     */
    override fun c(draft: DraftPrescription): PrescriptionSetResult = PrescriptionSetLoading
}
