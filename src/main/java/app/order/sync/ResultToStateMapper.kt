package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result

object ResultToStateMapper : f_2<Any, Any> {
  /**
   * A success carries a String value, and a failure becomes OrderResult.Error with its throwable.
   */
  override fun c(result: Any): Any = when (val res = result as Result<String,Throwable>) {
    is Result.Success -> OrderResult.CreateOrderFromPrescriptionsSuccess(res.value)
    is Result.Failure -> OrderResult.Error(res.throwable)
  }
}
