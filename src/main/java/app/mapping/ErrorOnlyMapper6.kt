/*
 * Wraps a Throwable in Result.Failure typed for an OrderDetailsData result, passing the error
 * through unchanged.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import app.orders.model.OrderDetailsData

object ErrorOnlyMapper6 : Function<Throwable, Result<OrderDetailsData>> {
    override fun apply(source: Throwable): Result<OrderDetailsData> {
        return Result.Failure(source as Throwable)
    }
}
