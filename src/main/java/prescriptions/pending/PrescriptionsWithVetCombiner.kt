/*
 * Pairs the state's prescriptions with its filterVet and ignores the event; the !! throws on a
 * state whose prescriptions are null.
 */
package prescriptions.pending
import ei.*

class PrescriptionsWithVetCombiner private constructor() : hi.b_2<Any, Any, Any> {
    override fun a(event: Any?, o1: Any?): Any {
        val state = o1 as PendingPrescriptionsState

        return state.prescriptions!! to state.filterVet
    }

    companion object {
        val instance = PrescriptionsWithVetCombiner()
    }
}
