/*
 * Converts a Throwable into a Failure typed as Result<PrescriptionDetailsData>, carrying the
 * throwable unchanged.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import app.remote.details.PrescriptionDetailsData

object ErrorOnlyMapper3 : Function<Throwable, Result<PrescriptionDetailsData>> {
    override fun apply(source: Throwable): Result<PrescriptionDetailsData> {
        return Result.Failure(source as Throwable)
    }
}
