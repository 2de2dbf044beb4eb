/*
 * Turns a Throwable into a failed Result typed for a pair of DraftOrderLineData and
 * VariantSummaryData, with an empty list as its second argument.
 */
package app.mapping

import app.data.VariantSummaryData
import data.prescription.DraftOrderLineData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperK : Function<Throwable, Result<Pair<DraftOrderLineData, VariantSummaryData>>> {

    override fun apply(input: Throwable): Result<Pair<DraftOrderLineData, VariantSummaryData>> = Result.Failure(input, emptyList())
}
