/*
 * Maps an order-submission result: success wraps the OrderDetails in SubmitDraftOrderSuccess.
 * Failure becomes SubmitDraftOrderError, not the generic Error that the sibling mappers use.
 */
package app.order.sync

import app.order.state.OrderResult
import data.order.OrderDetails
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object EventToLineMapper : Function<Result<OrderDetails>, OrderResult> {
    override fun apply(event: Result<OrderDetails>): OrderResult = when (event) {
        is Result.Success -> OrderResult.SubmitDraftOrderSuccess(order = event.value)
        is Result.Failure -> OrderResult.SubmitDraftOrderError(error = event.throwable)
    }
}
