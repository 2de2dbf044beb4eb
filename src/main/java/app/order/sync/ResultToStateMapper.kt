/*
 * Converts a string Result into an order result: success becomes the order-created state carrying
 * the string, and failure becomes an error with its throwable.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

object ResultToStateMapper : Function<Any, Any> {
  override fun apply(result: Any): Any = when (val res = result as Result<String>) {
    is Result.Success -> OrderResult.CreateOrderFromPrescriptionsSuccess(res.value)
    is Result.Failure -> OrderResult.Error(res.throwable)
  }
}
