package prescriptions.pending

import app.order.action.FetchPrescriptionsAction

class RefreshStateCombiner private constructor() : hi.b_2<Any, Any, Any> {
    /**
     * The event is ignored; only the state's current vet filter is carried into the refresh.
     */
    override fun a(event: Any?, state: Any?): Any {
        val curState = state as PendingPrescriptionsState

        return FetchPrescriptionsAction(true, curState.filterVet, false, 10)
    }

    companion object {
        val instance = RefreshStateCombiner()
    }
}
