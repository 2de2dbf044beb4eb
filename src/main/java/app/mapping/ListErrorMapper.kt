/*
 * Turns any Throwable into a Result.Failure that carries it along with an empty list.
 */
package app.mapping

import app.data.VariantCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

object ListErrorMapper : Function<Throwable, Result<VariantCountableData>> {

    override fun apply(o: Throwable): Result<VariantCountableData> {
        val e = o as Throwable
        return Result.Failure(e, emptyList())
    }
}
