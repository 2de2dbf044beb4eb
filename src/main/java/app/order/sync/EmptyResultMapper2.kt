package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import hi.f_2

object EmptyResultMapper2 : f_2<DraftPrescription, Any> {
  /**
   * Ignores its input and always yields PrescriptionSetResult.PrescriptionSetFailure.
   */
  override fun c(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetFailure
  }
}
