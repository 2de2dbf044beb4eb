/*
 * Maps a vet-assignment mutation response to a Result of VetSummaryData, built from the assigned
 * vet's id and the first and last names joined by a space.
 */
package app.mapping

import app.adapter.ApiResponse
import app.data.VetSummaryData
import app.prescription3.UpdatePrescriptionVetMutation
import io.reactivex.rxjava3.functions.Function
import result.Result
import hi.f_2

object VetNameMapper : Function<Any, Result<VetSummaryData>> {
    override fun apply(source: Any): Result<VetSummaryData> {
        source as ApiResponse<UpdatePrescriptionVetMutation.Data>

        val data = source.data?.prescriptionAssign?.prescription
        // If there is no prescription or no assigned vet, name is null when it reaches toResult.
        val name = data?.assignedVet?.let {
            VetSummaryData(
                it.id,
                "${it.firstName} ${it.lastName}",
            )
        }
        return toResult(source, name)
    }
}
