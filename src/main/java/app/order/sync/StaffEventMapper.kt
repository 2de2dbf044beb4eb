package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result
import summary.PrescriptionsCountable

object StaffEventMapper : f_2<Result<PrescriptionsCountable>, OrderResult> {
    /**
     * A success becomes a pending-prescriptions success; a failure becomes the generic Error.
     */
    override fun c(event: Result<PrescriptionsCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.FetchPendingPrescriptionsSuccess(order = event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
