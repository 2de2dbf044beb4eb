package app.draftorder.approval

import app.draft.model.DraftOrder
import presenter.UiEvent

/**
 * Each event is a data class or object, so equal payloads compare equal.
 */
sealed class DraftOrderEvent : UiEvent {

    data class DraftOrderChangedEvent(val order: DraftOrder) : DraftOrderEvent()

    /**
     * Holds the whole pin typed so far, which replaces the stored pin.
     */
    data class PinChangedEvent(val pin: String) : DraftOrderEvent()

    /**
     * Submits the entered pin once it has the required length.
     */
    object ResetEvent : DraftOrderEvent()

    object CancelEvent: DraftOrderEvent()
}
