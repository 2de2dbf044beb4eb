/*
 * Defines the decline screen's UI events: choosing a reason, editing the note, and DismissEvent,
 * which SubmitParamsMapper turns into an action.
 */
package app.prescription.decline

import data.display.DisplayItem
import presenter.UiEvent

sealed class PrescriptionDeclineEvent : UiEvent {

    data class SelectedReasonChangedEvent(val reason: DisplayItem) : PrescriptionDeclineEvent()

    data class NoteChangedEvent(val note: String) : PrescriptionDeclineEvent()

    object DismissEvent : PrescriptionDeclineEvent()
}
