/*
 * Wraps a Throwable in Result.Failure typed as Result<String>, passing the error on unchanged.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result

object ErrorOnlyMapper7 : Function<Throwable, Result<String>> {
    override fun apply(source: Throwable): Result<String> {
        return Result.Failure(source as Throwable)
    }
}
