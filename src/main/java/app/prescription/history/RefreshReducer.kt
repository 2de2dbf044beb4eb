package app.prescription.history

import app.order.action.FetchPrescriptionsAction
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Always builds FetchPrescriptionsAction(true); the event and state are ignored.
 */
object RefreshReducer : BiFunction<PrescriptionHistoryEvent.RefreshEvent, PrescriptionHistoryViewModel, FetchPrescriptionsAction> {
    override fun apply(
        event: PrescriptionHistoryEvent.RefreshEvent,
        viewModel: PrescriptionHistoryViewModel
    ) =
        FetchPrescriptionsAction(true)
}
