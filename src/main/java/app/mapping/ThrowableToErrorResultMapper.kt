/*
 * Wraps any Throwable as a failed Result of Unit with an empty list.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapper : Function<Throwable, Result<Unit>> {

    override fun apply(input: Throwable): Result<Unit> = Result.Failure(input, emptyList())
}
