/*
 * Turns a VetAssignedEvent into an UpdatePrescriptionVet action that pairs the view model's
 * prescriptionId with the assigned vet's id.
 */
package calvara

import io.reactivex.rxjava3.functions.Function
import app.order.action.UpdatePrescriptionVet
import ei.*

class AssignVetMapper(
    private val parent: TelvoVikViewModel
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return UpdatePrescriptionVet(parent.prescriptionId, (t as TelvoVikEvent.VetAssignedEvent).vet.id)
    }
}
