/*
 * Turns a Throwable into a failed Result typed as a list of DeclineReasonData, with an empty list
 * alongside.
 */
package app.mapping

import app.payments.decline.DeclineReasonData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperB : Function<Throwable, Result<List<DeclineReasonData>>> {

    override fun apply(input: Throwable): Result<List<DeclineReasonData>> = Result.Failure(input, emptyList())
}
