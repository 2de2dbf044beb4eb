/*
 * Converts a Throwable into a Failure typed as Result<PrescriptionsCountableData>, so an error can
 * take the place of a list result.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import app.data.PrescriptionsCountableData

object ErrorOnlyMapper2 : Function<Throwable, Result<PrescriptionsCountableData>> {
    override fun apply(source: Throwable): Result<PrescriptionsCountableData> {
        return Result.Failure(source as Throwable)
    }
}
