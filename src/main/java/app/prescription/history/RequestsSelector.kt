/*
 * Picks the current countable for a FetchEvent. The non-null assertion throws unless
 * HasPrescriptionsFilter has already screened the state stream, as the store does.
 */
package app.prescription.history

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import summary.PrescriptionsCountable
import ei.*

object RequestsSelector : BiFunction<PrescriptionHistoryEvent.FetchEvent, PrescriptionHistoryViewModel, PrescriptionsCountable> {
    override fun apply(
        event: PrescriptionHistoryEvent.FetchEvent,
        viewModel: PrescriptionHistoryViewModel
    ) =
        viewModel.prescriptionsCountable!!
}
