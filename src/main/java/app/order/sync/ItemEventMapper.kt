package app.order.sync

import app.order.state.PlaceOrderState
import result.Result

object ItemEventMapper: hi.f_2<Result<String>, PlaceOrderState> {
    /**
     * On success the string value is carried into PlaceOrderState.Success.
     */
    override fun c(t: Result<String>): PlaceOrderState = when(t){
        is Result.Success -> PlaceOrderState.Success(t.value)
        is Result.Failure -> PlaceOrderState.Error(t.throwable)
    }
}
