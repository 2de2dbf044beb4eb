package app.mapping

import data.prescription.PrescriptionData
import hi.f_2
import result.Result

internal object ThrowableToErrorResultMapperO : f_2<Throwable, Result<List<PrescriptionData>>> {

    /**
     * Any throwable becomes Failure with an empty list; this never yields Success.
     */
    override fun c(input: Throwable): Result<List<PrescriptionData>> = Result.Failure(input, emptyList())
}
