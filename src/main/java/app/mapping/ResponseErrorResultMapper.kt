/*
 * Reduces the prescription-approve response to a success or failure Result with no value, building
 * the Result itself rather than through toResult.
 */
package app.mapping

import app.prescription3.ApprovePrescriptionMutation
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ResponseErrorResultMapper : Function<Response<ApprovePrescriptionMutation.Data>, Result<Unit>> {

    override fun apply(input: Response<ApprovePrescriptionMutation.Data>): Result<Unit> {

        val prescription = input.data?.prescriptionApprove

        // Errors win over data, so a response with both errors and a payload still fails. A
        // response with neither fails with an Exception that has no message.
        return when {
            // b() is true when the response carries errors; the first one's message is reported
            input.hasErrors() -> Result.Failure(Exception(input.errors!!.first().message), emptyList())
            prescription != null -> Result.Success(value = Unit)
            else -> Result.Failure(Exception(), emptyList())
        }
    }
}
