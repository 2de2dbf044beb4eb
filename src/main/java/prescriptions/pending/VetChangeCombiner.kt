/*
 * Yields a pair of whether the vet id differs from the current filter and the new vet. Example: a
 * set filter id and a null event vet give true; both null give false.
 */
package prescriptions.pending
import ei.*

class VetChangeCombiner private constructor() : hi.b_2<Any, Any, Any> {
    override fun a(event: Any?, state: Any?): Any {
        val vetEvent = event as PendingPrescriptionsEvent.FilterByVetChangedEvent
        val curState = state as PendingPrescriptionsState

        val id = curState.filterVet?.id

        return (id != vetEvent.vet?.id) to vetEvent.vet
    }

    companion object {
        val instance = VetChangeCombiner()
    }
}
