/*
 * Converts a prescription-list Result into an order result: success carries the created
 * prescriptions, and failure becomes an error carrying its throwable.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import prescriptions.Prescription
import hi.f_2
import result.Result
import ei.*

object ListResultMapper : Function<Any, Any> {
  override fun apply(result: Any): Any = when (val res = result as Result<List<Prescription>>) {
    is Result.Success -> OrderResult.CreatePrescriptionsSuccess(res.value)
    is Result.Failure -> OrderResult.Error(res.throwable)
  }
}
