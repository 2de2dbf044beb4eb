/*
 * Ignores the event and builds a refresh FetchPrescriptionsAction carrying the state's filterVet,
 * so pulling to refresh keeps the vet filter; a null filterVet passes null.
 */
package prescriptions.pending

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.order.action.FetchPrescriptionsAction
import ei.*

class RefreshStateCombiner private constructor() : BiFunction<Any, Any, Any> {
    override fun apply(event: Any?, state: Any?): Any {
        val curState = state as PendingPrescriptionsState

        return FetchPrescriptionsAction(refresh = true, vetFilter = curState.filterVet)
    }

    companion object {
        val instance = RefreshStateCombiner()
    }
}
