/*
 * Defines the UI events of the prescription review screen; PrescriptionViewModel's reducer turns
 * each of them into a state change.
 */
package app.rx

import app.draft.model.DraftPrescription
import presenter.UiEvent
import summary.VetSummary

sealed class PrescriptionEvent : UiEvent {
    /**
     * The reducer copies isSelected into sendToVetSelected, and the same click clears the selected
     * vet and the approve choice.
     */
    data class SendToVetRadioClickedEvent(val isSelected: Boolean) : PrescriptionEvent()
    data class ApprovedRadioClickedEvent(val isSelected: Boolean) : PrescriptionEvent()
    object CloseEvent : PrescriptionEvent()

    // The events under the names the review screen sends them by.
    typealias ApproveSelectedEvent = ApprovedRadioClickedEvent
    typealias SendToVetSelectedEvent = SendToVetRadioClickedEvent
    /**
     * ContinueEvent is the same type as CloseEvent, so a continue starts both CloseEvent branches
     * and resets advance.
     */
    typealias ContinueEvent = CloseEvent
    object BackEvent : PrescriptionEvent()
    data class VetChangedEvent(val vet: VetSummary) : PrescriptionEvent()
    data class DraftPrescriptionChangedEvent(val draftPrescription: DraftPrescription) : PrescriptionEvent()
}
