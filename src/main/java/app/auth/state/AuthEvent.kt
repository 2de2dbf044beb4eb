/*
 * Defines the closed set of UI events that AuthViewModel's reducer and effect pipeline match on.
 * Input events carry what the user typed, the User*ChangedEvent classes carry values read back
 * from stored preferences, and the singleton objects are payload-free signals.
 */
package app.auth.state

import presenter.UiEvent
import user.CurrentUser

sealed class AuthEvent : UiEvent {

    object InitializeEvent : AuthEvent()

    data class DomainInputChangedEvent
    constructor(val domain: String) : AuthEvent()

    data class EmailInputChangedEvent
    constructor(val email: String) : AuthEvent()

    data class PasswordInputChangedEvent
    constructor(val password: String) : AuthEvent()

    data class FingerprintSignInChangedEvent
    constructor(val useFingerprint: Boolean) : AuthEvent()

    data class UserDomainChangedEvent
    constructor(val domain: String) : AuthEvent()

    data class UserEmailChangedEvent
    constructor(val email: String) : AuthEvent()

    data class UserPasswordChangedEvent
    constructor(val password: String) : AuthEvent()

    data class UserHasCredentialsChangedEvent
    constructor(val hasCredentials: Boolean) : AuthEvent()

    data class CurrentUserChangedEvent
    constructor(val user: CurrentUser) : AuthEvent()

    object ClearEvent : AuthEvent()

    object ScreenEnteredEvent : AuthEvent()
}
