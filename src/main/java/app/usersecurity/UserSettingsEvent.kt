/*
 * Events for the pin screen. The field events overwrite state, and ConfirmationChangedEvent
 * triggers the match check and the password change.
 */
package app.usersecurity

import presenter.UiEvent
import user.CurrentUser

sealed class UserSettingsEvent : UiEvent {
    data class CurrentUserChangedEvent(val currentUser: CurrentUser) : UserSettingsEvent()

    data class PasswordChangedEvent(val password: String) : UserSettingsEvent()

    data class Pin1ChangedEvent(val pin: String) : UserSettingsEvent()

    data class Pin2ChangedEvent(val pin: String) : UserSettingsEvent()

    object ConfirmationChangedEvent : UserSettingsEvent()
}
