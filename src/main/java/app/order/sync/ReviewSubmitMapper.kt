/*
 * Maps the reply to a prescription update: success wraps the PrescriptionDetails in
 * UpdatePrescriptionSuccess, and failure becomes Error. SignedInRequestMapperB applies it after
 * updatePrescription.
 */
package app.order.sync

import app.order.state.OrderResult
import data.order.PrescriptionDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object ReviewSubmitMapper : Function<Result<PrescriptionDetails>, OrderResult> {
    override fun apply(event: Result<PrescriptionDetails>): OrderResult = when (event) {
        is Result.Success -> OrderResult.UpdatePrescriptionSuccess(
            prescription = event.value
        )

        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
