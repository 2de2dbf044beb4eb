/*
 * Events the authorization form raises as its inputs change. Because the class is sealed, a when
 * over it can cover every case, and the data classes compare by value. Text inputs are carried as
 * raw strings.
 */
package app.welrito.auth

import presenter.UiEvent

sealed class WelriToEvent() : UiEvent {
    data class QuantityChangedEvent(val quantity: String) : WelriToEvent()
    data class ExpirationDateChangedEvent(val expirationDate: String) : WelriToEvent()
    data class NoExpirationCheckedEvent(val checked: Boolean) : WelriToEvent()
    data class UnlimitedRefillsChangedEvent(val unlimitedRefills: Boolean): WelriToEvent()
    data class RefillsChangedEvent(val refills: String) : WelriToEvent()
}
