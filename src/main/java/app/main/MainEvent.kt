/*
 * Events for the main screen's reducer, each carrying one changed value. EmptyEvent carries no
 * value and marks the biometrics incentive as dismissed.
 */
package app.main

import app.status.Status
import presenter.UiEvent
import user.CurrentUser

sealed class MainEvent : UiEvent {

    object EmptyEvent : MainEvent()

    data class CurrentUserChangedEvent(val user: CurrentUser) : MainEvent()

    data class UseFingerprintLoginChangedEvent(val useFingerprint: Boolean) : MainEvent()

    data class KeyboardStatusChangedEvent(val keyboardStatus: Status) : MainEvent()

    data class ShowPendingBadgeChangedEvent(val show: Boolean) : MainEvent()
}
