/*
 * Converts a Throwable into a failed Result typed as a list of PrescriptionData, with an empty
 * list alongside.
 */
package app.mapping

import data.prescription.PrescriptionData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ThrowableToErrorResultMapperO : Function<Throwable, Result<List<PrescriptionData>>> {

    override fun apply(input: Throwable): Result<List<PrescriptionData>> = Result.Failure(input, emptyList())
}
