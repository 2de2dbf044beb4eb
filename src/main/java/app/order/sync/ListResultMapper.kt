package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import result.Result

object ListResultMapper : f_2<Any, Any> {
  /**
   * A success carries the product list, and a failure becomes OrderResult.Error with its
   * throwable.
   */
  override fun c(result: Any): Any = when (val res = result as Result<List<app.order.ProductBrief>,Throwable>) {
    is Result.Success -> OrderResult.CreatePrescriptionsSuccess(res.value)
    is Result.Failure -> OrderResult.Error(res.throwable)
  }
}
