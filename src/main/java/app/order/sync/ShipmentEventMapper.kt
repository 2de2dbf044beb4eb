package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result
import summary.PrescriptionsCountable

object ShipmentEventMapper : f_2<Result<PrescriptionsCountable>, OrderResult> {
    /**
     * This mapping is the same as StaffEventMapper's: success becomes a pending-prescriptions
     * success.
     */
    override fun c(event: Result<PrescriptionsCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.FetchPendingPrescriptionsSuccess(order = event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
