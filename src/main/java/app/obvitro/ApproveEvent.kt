package app.obvitro

import presenter.UiEvent

/**
 * UI events for the approve screen. EmptyEvent starts the approve request.
 */
sealed class ApproveEvent : UiEvent {
    object EmptyEvent : ApproveEvent()
    /**
     * Carries the whole current pin, which replaces the stored one rather than appending to it.
     */
    data class PinChangedEvent(val pin: String) : ApproveEvent()

    /** The PIN change under the name the PIN field's mapper sends it by. */
    typealias PinChanged = PinChangedEvent
}
