/*
 * Lists the UI events that the prescription history store consumes: fetch-more and refresh
 * requests, a newly emitted page of prescriptions, and changes to the selected id or the scroll
 * position.
 */
package app.prescription.history

import presenter.UiEvent
import summary.PrescriptionsCountable

sealed class PrescriptionHistoryEvent : UiEvent {
    object FetchEvent : PrescriptionHistoryEvent()

    object RefreshEvent : PrescriptionHistoryEvent()

    data class RxHistoryChangedEvent(val requests: PrescriptionsCountable) : PrescriptionHistoryEvent()

    data class SelectedPrescriptionChangedEvent(val prescriptionId: String?) : PrescriptionHistoryEvent()

    data class RecyclerScrollPositionChangedEvent(val position: Int) : PrescriptionHistoryEvent()
}
