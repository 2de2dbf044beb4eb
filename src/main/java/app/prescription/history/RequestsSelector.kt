package app.prescription.history

import hi.b_2
import summary.PrescriptionsCountable

object RequestsSelector : b_2<PrescriptionHistoryEvent.FetchEvent, PrescriptionHistoryViewModel, PrescriptionsCountable> {
    /**
     * The !! throws on a null countable; the state stream read here is paired with
     * HasPrescriptionsFilter, which passes only non-null countables.
     */
    override fun a(
        event: PrescriptionHistoryEvent.FetchEvent,
        viewModel: PrescriptionHistoryViewModel
    ) =
        viewModel.prescriptionsCountable!!
}
