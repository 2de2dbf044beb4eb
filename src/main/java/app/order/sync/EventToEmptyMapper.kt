/*
 * Maps a Unit result so that success becomes OrderResult.Cleared and failure becomes Error.
 * SignedInCustomerMapper applies it to the approvePrescription reply.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object EventToEmptyMapper : Function<Result<Unit>, OrderResult> {
    override fun apply(event: Result<Unit>): OrderResult = when (event) {
        is Result.Success -> OrderResult.Cleared
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
