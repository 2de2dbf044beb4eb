/*
 * Maps a Result of DraftOrder to an OrderResult: a success passes the order to
 * DraftOrderSetPetSuccess, and a failure passes its throwable to DraftOrderSetPetError.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import result.Result
import ei.*

object PrescriptionActionMapper : hi.f_2<Result<DraftOrder>, OrderResult> {
    override fun c(t: Result<DraftOrder>): OrderResult {
        return when (t) {
            is Result.Success -> OrderResult.DraftOrderSetPetSuccess(t.value)
            is Result.Failure -> OrderResult.DraftOrderSetPetError(t.throwable)
        }
    }
}
