package app.mapping

import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapper : f_2<Throwable, Result<Unit>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<Unit> = Result.Failure(input, emptyList())
}
