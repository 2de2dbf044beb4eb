/*
 * Maps a Result of VetSummary to an OrderResult: a success puts its value in
 * UpdatePrescriptionVetSuccess, and a failure puts its throwable in Error.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import summary.VetSummary
import result.Result
import ei.*

object DraftEventMapper : hi.f_2<Result<VetSummary>, OrderResult> {
    override fun c(t: Result<VetSummary>): OrderResult {
        return when (t) {
            is Result.Success -> OrderResult.UpdatePrescriptionVetSuccess(t.value)
            is Result.Failure -> OrderResult.Error(t.throwable)
        }
    }
}
