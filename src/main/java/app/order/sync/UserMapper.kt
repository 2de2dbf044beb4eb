/*
 * Maps any emitted draft prescription to the client-id-set success result carrying the user
 * summary given at construction; the draft is not read.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import app.staff.UserSummary
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class UserMapper(private val user: UserSummary) : Function<DraftPrescription, Any> {
  override fun apply(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetClientIdSuccess(user)
  }
}
