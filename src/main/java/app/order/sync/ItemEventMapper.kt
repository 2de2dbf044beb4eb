/*
 * Turns a Result of String into a PlaceOrderState: Success keeps the string value, and Failure
 * keeps the throwable as Error.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.order.state.PlaceOrderState
import result.Result
import ei.*

object ItemEventMapper: Function<Result<String>, PlaceOrderState> {
    override fun apply(t: Result<String>): PlaceOrderState = when(t){
        is Result.Success -> PlaceOrderState.Success(t.value)
        is Result.Failure -> PlaceOrderState.Error(t.throwable)
    }
}
