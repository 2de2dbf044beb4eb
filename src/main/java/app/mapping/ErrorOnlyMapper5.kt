package app.mapping

import io.reactivex.rxjava3.functions.Function
import result.Result
import app.data.VetSummaryData

object ErrorOnlyMapper5 : Function<Any, Result<VetSummaryData>> {
    override fun apply(source: Any): Result<VetSummaryData> {
        // A source that is not a Throwable throws ClassCastException rather than returning.
        return Result.Failure(source as Throwable)
    }
}
