/*
 * Wraps any Throwable it receives in Result.Failure, for streams whose result type is Unit.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result

object ErrorOnlyMapper : Function<Throwable, Result<Unit>> {
    override fun apply(source: Throwable): Result<Unit> {
        source as Throwable
        return Result.Failure(source)
    }
}
