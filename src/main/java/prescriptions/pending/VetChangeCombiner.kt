package prescriptions.pending

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class VetChangeCombiner private constructor() : BiFunction<Any, Any, Any> {
    override fun apply(event: Any?, state: Any?): Any {
        val vetEvent = event as PendingPrescriptionsEvent.FilterByVetChangedEvent
        val curState = state as PendingPrescriptionsState

        val id = curState.filterVet?.id

        // First is true only when the vet ids differ; for example null then null, or the same id
        // twice, gives false.
        return (id != vetEvent.vet?.id) to vetEvent.vet
    }

    companion object {
        val instance = VetChangeCombiner()
    }
}
