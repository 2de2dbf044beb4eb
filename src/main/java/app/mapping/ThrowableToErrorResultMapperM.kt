package app.mapping

import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperM : f_2<Throwable, Result<String?>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<String?> = Result.Failure(input, emptyList())
}
