/*
 * Converts any Throwable into a failed InPersonDrugData Result with an empty list.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperH : Function<Throwable, Result<InPersonDrugData>> {

    override fun apply(input: Throwable): Result<InPersonDrugData> = Result.Failure(input, emptyList())
}
