package app.garretor

import app.draft.model.DraftPrescription
import presenter.UiEvent

/**
 * UI events for the overview screen; GarreTorReducer turns each one into a new
 * GarreTorFragmentViewModel.
 */
sealed class GarreTorEvent : UiEvent {
    data class DraftPrescriptionChangedEvent(val draftPrescription: DraftPrescription) : GarreTorEvent()

    /**
     * The reducer always clears pay later on this event, even when isSelected is false.
     */
    data class PayNowRadioClickedEvent(val isSelected: Boolean) : GarreTorEvent()

    data class PayLaterRadioClickedEvent(val isSelected: Boolean) : GarreTorEvent()

    object RefreshEvent : GarreTorEvent()
}
