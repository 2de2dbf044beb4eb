package app.mapping

import app.data.OrderPriceSummaryData
import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperC : f_2<Throwable, Result<OrderPriceSummaryData>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<OrderPriceSummaryData> = Result.Failure(input, emptyList())
}
