package app.mapping

import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperD : f_2<Throwable, Result<Boolean>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<Boolean> = Result.Failure(input, emptyList())
}
