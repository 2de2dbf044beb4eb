package app.mapping

import app.adapter.ApiResponse
import app.data.VetSummaryData
import app.prescription3.UpdatePrescriptionVetMutation
import hi.f_2

object VetNameMapper : f_2 {
    override fun c(source: Any): Any {
        source as ApiResponse<UpdatePrescriptionVetMutation.Data>

        val data = source.data?.prescriptionAssign?.prescription
        // Without an assigned vet, null is passed on along with the response.
        val name = data?.assignedVet?.let {
            VetSummaryData(
                it.id,
                "${it.firstName} ${it.lastName}",
            )
        }
        return toResult(source, name)
    }
}
