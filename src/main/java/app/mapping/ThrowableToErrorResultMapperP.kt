/*
 * Turns a Throwable into a failed Result typed for DraftOrderLineData, keeping the Throwable and
 * an empty list.
 */
package app.mapping

import data.prescription.DraftOrderLineData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperP : Function<Throwable, Result<DraftOrderLineData>> {

    override fun apply(input: Throwable): Result<DraftOrderLineData> = Result.Failure(input, emptyList())
}
