/*
 * Maps the order-list reply: success wraps the OrderCountable in OrderResult.Success, and failure
 * becomes Error. SignedInRequestMapper applies it after fetchOrders.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import summary.OrderCountable
import ei.*

object ProductEventMapper : Function<Result<OrderCountable>, OrderResult> {
    override fun apply(event: Result<OrderCountable>): OrderResult = when (event) {
        is Result.Success -> OrderResult.Success(event.value)
        is Result.Failure -> OrderResult.Error(event.throwable)
    }
}
