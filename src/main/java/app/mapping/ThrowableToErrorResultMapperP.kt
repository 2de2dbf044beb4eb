package app.mapping

import data.prescription.DraftOrderLineData
import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperP : f_2<Throwable, Result<DraftOrderLineData?>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<DraftOrderLineData?> = Result.Failure(input, emptyList())
}
