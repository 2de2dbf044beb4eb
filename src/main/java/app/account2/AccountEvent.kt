/*
 * Events of the account presenter: one marker object with no data and four data classes, each
 * carrying one new flag value or the current user.
 */
package app.account2

import user.CurrentUser
import presenter.UiEvent

internal sealed class AccountEvent : UiEvent {
    object BiometricUnchangedEvent : AccountEvent()
    data class BiometricSignInChangedEvent(val enabled: Boolean) : AccountEvent()
    data class ShowEltaRaChangedEvent(val enabled: Boolean) : AccountEvent()
    data class PimControlledChangedEvent(val pimControlled: Boolean) : AccountEvent()
    data class CurrentUserChangedEvent(val currentUser: CurrentUser) : AccountEvent()
}
