/*
 * Turns a Result of OrderDetails into CancelOrderState.Success holding just the order's id, or
 * into CancelOrderState.Error holding the failure's throwable.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.order.state.CancelOrderState
import data.order.OrderDetails
import result.Result
import ei.*

object PrescriptionStateMapper: Function<Result<OrderDetails>, CancelOrderState> {
     override fun apply(t: Result<OrderDetails>): CancelOrderState = when(t){
        is Result.Success -> CancelOrderState.Success(t.value.id)
        is Result.Failure -> CancelOrderState.Error(t.throwable)
    }
}
