/*
 * Inputs for the PIN approval reducer and effects: PIN typing and clearing, a refresh that drives
 * the submit branches, and a replacement draft.
 */
package prescription.approval

import app.draft.model.DraftPrescription
import presenter.UiEvent

sealed class PinApprovalEvent : UiEvent {
    data class PinChangedEvent(val pin: String) : PinApprovalEvent()

    object ClearPinEvent : PinApprovalEvent()

    object RefreshEvent : PinApprovalEvent()

    data class DraftPrescriptionChangedEvent(val draftPrescription: DraftPrescription) : PinApprovalEvent()
}
