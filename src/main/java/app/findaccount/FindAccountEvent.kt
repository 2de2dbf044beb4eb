/*
 * Events sent from the find-account screen to FindAccountViewModel's reducer and effects.
 */
package app.findaccount

import presenter.UiEvent

sealed class FindAccountEvent: UiEvent {
    object BackEvent : FindAccountEvent()
    data class SearchTextChangedEvent(val text: String) : FindAccountEvent()
    object ContinueEvent : FindAccountEvent()
}
