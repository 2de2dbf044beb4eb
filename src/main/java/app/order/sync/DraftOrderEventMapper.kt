/*
 * Maps a Unit result so that success becomes OrderResult.Acknowledged and failure becomes
 * OrderResult.Error with the throwable. SignedInLoadMapper applies it to the decline reply.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object DraftOrderEventMapper : f_2<Result<Unit>, OrderResult> {
    override fun c(event: Result<Unit>): OrderResult = when (event) {
        is Result.Success -> OrderResult.Acknowledged
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
