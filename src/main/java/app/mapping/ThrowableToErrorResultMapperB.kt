package app.mapping

import app.payments.decline.DeclineReasonData
import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperB : f_2<Throwable, Result<List<DeclineReasonData>>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<List<DeclineReasonData>> = Result.Failure(input, emptyList())
}
