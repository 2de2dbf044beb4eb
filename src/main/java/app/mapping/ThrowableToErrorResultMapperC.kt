/*
 * Turns a Throwable into a failed Result typed for OrderPriceSummaryData, keeping the Throwable
 * and an empty list.
 */
package app.mapping

import app.data.OrderPriceSummaryData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperC : Function<Throwable, Result<OrderPriceSummaryData>> {

    override fun apply(input: Throwable): Result<OrderPriceSummaryData> = Result.Failure(input, emptyList())
}
