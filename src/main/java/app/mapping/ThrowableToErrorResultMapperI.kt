package app.mapping

import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperI : f_2<Throwable, Result<InPersonDrugData?>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<InPersonDrugData?> = Result.Failure(input, emptyList())
}
