package app.prescription.history

import app.order.action.FetchPrescriptionsAction
import hi.f_2
import summary.PrescriptionsCountable

object LoadingStateMapper : f_2<PrescriptionsCountable, FetchPrescriptionsAction> {
    /**
     * Uses the constructor default, unlike RefreshReducer's true; the countable itself is ignored.
     */
    override fun c(_event: PrescriptionsCountable) =
        FetchPrescriptionsAction()
}
