/*
 * Wraps any Throwable in a Result.Failure with an empty list, for OrderCountableData results.
 */
package app.mapping

import app.data.OrderCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

object ProfileErrorMapper : Function<Throwable, Result<OrderCountableData>> {

    override fun apply(o: Throwable): Result<OrderCountableData> {
        val e = o as Throwable
        return Result.Failure(e, emptyList())
    }
}
