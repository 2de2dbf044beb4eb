/*
 * Ignores both the RefreshEvent and the current view model and returns
 * FetchPrescriptionsAction(true), unlike the no-argument action on the fetch-more path.
 */
package app.prescription.history

import app.order.action.FetchPrescriptionsAction
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import ei.*

object RefreshReducer : b_2<PrescriptionHistoryEvent.RefreshEvent, PrescriptionHistoryViewModel, FetchPrescriptionsAction> {
    override fun a(
        event: PrescriptionHistoryEvent.RefreshEvent,
        viewModel: PrescriptionHistoryViewModel
    ) =
        FetchPrescriptionsAction(true)
}
