/*
 * UI events for password reset: an init trigger plus edits to the password and confirmation
 * fields.
 */
package resetpassword

import presenter.UiEvent

sealed class PasswordEvent : UiEvent {
    object InitEvent : PasswordEvent()

    data class PasswordTextChangedEvent(val text: String) : PasswordEvent()

    data class ConfirmPasswordTextChangedEvent(val text: String) : PasswordEvent()
}
