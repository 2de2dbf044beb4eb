package app.mapping

import app.prescription3.ApprovePrescriptionMutation
import app.adapter.o_2
import hi.f_2
import result.Result

internal object ResponseErrorResultMapper : f_2<o_2<ApprovePrescriptionMutation.ApproveData>, Result<Unit>> {

    override fun c(input: o_2<ApprovePrescriptionMutation.ApproveData>): Result<Unit> {

        val prescription = input.b?.prescriptionApprove

        // The error check comes before the prescription check, so when b() holds the result is
        // Failure even if prescriptionApprove is present.
        return when {
            // b() is true when the response carries errors; the first one's message is reported
            input.b() -> Result.Failure(Exception(input.c!!.first().a_5), emptyList())
            prescription != null -> Result.Success(data = Unit)
            else -> Result.Failure(Exception(), emptyList())
        }
    }
}
