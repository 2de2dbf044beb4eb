package app.order.sync

import app.order.state.CancelOrderState
import data.order.OrderDetails
import result.Result

object PrescriptionStateMapper: hi.f_2<Result<OrderDetails>, CancelOrderState> {
     /**
      * On success only the id of OrderDetails is kept.
      */
     override fun c(t: Result<OrderDetails>): CancelOrderState = when(t){
        is Result.Success -> CancelOrderState.Success(t.value.id)
        is Result.Failure -> CancelOrderState.Error(t.throwable)
    }
}
