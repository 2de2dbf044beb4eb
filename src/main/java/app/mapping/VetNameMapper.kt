package app.mapping

import com.apollographql.apollo.api.Response
import app.data.VetSummaryData
import app.prescription3.UpdatePrescriptionVetMutation
import io.reactivex.rxjava3.functions.Function

object VetNameMapper : Function<Any, Any> {
    override fun apply(source: Any): Any {
        source as Response<UpdatePrescriptionVetMutation.Data>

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
