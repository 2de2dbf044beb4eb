/*
 * Turns a decline-prescription response into a Result<Unit> that reports only success or failure.
 */
package app.mapping

import app.adapter.ApiResponse
import app.prescription3.DeclinePrescriptionMutation
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result

object ClientResultMapper : Function<Any, Result<Unit>> {
    override fun apply(source: Any): Result<Unit> {
        source as ApiResponse<DeclinePrescriptionMutation.Data>

        val result: Result<Unit> = if (source.hasErrors()) {
            // Only the first error is inspected: a message containing the quoted text counts as
            // success, and any other message becomes a Failure that carries it.
            with(source.errors!![0].message) {
                // This backend error is still treated as a successful decline.
                if (contains("'NoneType' object has no attribute 'first_name'")) Result.Success(Unit)
                else Result.Failure(Exception(source.errors!![0].message))
            }
        } else {
            // Without errors, success needs a non-null prescriptionDecline; otherwise the Failure
            // carries an Exception with no message.
            if (source.data?.prescriptionDecline != null) {
                Result.Success(Unit)
            } else {
                Result.Failure(Exception())
            }
        }
        return result
    }
}
