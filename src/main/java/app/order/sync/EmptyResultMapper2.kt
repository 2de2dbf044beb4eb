/*
 * Maps every emitted draft prescription to the prescription-set failure result; the draft's
 * content is not read.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object EmptyResultMapper2 : Function<DraftPrescription, Any> {
  override fun apply(draftPrescription: DraftPrescription): Any {
    return PrescriptionSetResult.PrescriptionSetFailure
  }
}
