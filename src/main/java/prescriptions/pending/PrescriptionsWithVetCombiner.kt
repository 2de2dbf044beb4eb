package prescriptions.pending

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class PrescriptionsWithVetCombiner private constructor() : BiFunction<Any, Any, Any> {
    override fun apply(event: Any?, o1: Any?): Any {
        val state = o1 as PendingPrescriptionsState

        // The !! holds because the state is filtered by HasPrescriptionsPredicate before it gets
        // here.
        return state.prescriptions!! to state.filterVet
    }

    companion object {
        val instance = PrescriptionsWithVetCombiner()
    }
}
