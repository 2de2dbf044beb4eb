/*
 * Wraps a Throwable in Result.Failure typed for a VetSummaryData result, without inspecting it.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import app.data.VetSummaryData

object ErrorOnlyMapper5 : Function<Throwable, Result<VetSummaryData>> {
    override fun apply(source: Throwable): Result<VetSummaryData> {
        return Result.Failure(source as Throwable)
    }
}
