/*
 * Maps a pending-prescriptions reply: success wraps the PrescriptionsCountable in
 * FetchPendingPrescriptionsSuccess, and failure becomes Error. StaffRequestMapper applies it after
 * fetchAccountInfo.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import summary.PrescriptionsCountable
import ei.*

object StaffEventMapper : Function<Result<PrescriptionsCountable>, OrderResult> {
    override fun apply(event: Result<PrescriptionsCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.FetchPendingPrescriptionsSuccess(rxRequestsCountable = event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
