package emailcreateaccount

import presenter.UiEvent

sealed class EmailCreateAccountEvent : UiEvent {
    data class CheckboxStateChangedEvent(
        val checked: Boolean
    ) : EmailCreateAccountEvent()
    /**
     * Feeds the set-email effect; the reducer has no branch for it, so state stays unchanged.
     */
    object IgnoredEvent : EmailCreateAccountEvent()
    /** The button's click, which the presenter turns into the set-email request. */
    typealias ButtonClickedEvent = IgnoredEvent
}
