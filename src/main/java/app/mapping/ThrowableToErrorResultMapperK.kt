package app.mapping

import app.data.VariantSummaryData
import data.prescription.DraftOrderLineData
import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperK : f_2<Throwable, Result<Pair<DraftOrderLineData, VariantSummaryData>?>> {

    /**
     * Any throwable becomes Failure with an empty list; no pair is ever produced.
     */
    override fun c(input: Throwable): Result<Pair<DraftOrderLineData, VariantSummaryData>?> = Result.Failure(input, emptyList())
}
