package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.staff.UserSummary
import hi.f_2

class UserMapper(private val user: UserSummary) : f_2<DraftPrescription, Any> {
  /**
   * Ignores the draft prescription and always reports the user given at construction.
   */
  override fun c(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetClientIdSuccess(user)
  }
}
