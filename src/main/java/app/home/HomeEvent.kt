/*
 * Events for the home screen: one carries a new current user, the other a new
 * PrescriptionsCountable.
 */
package app.home

import presenter.UiEvent
import summary.PrescriptionsCountable
import user.CurrentUser

sealed class HomeEvent : UiEvent {
    data class CurrentUserChangedEvent(val currentUser: CurrentUser) : HomeEvent()
    data class PendingPrescriptionsChangedEvent(val prescriptions: PrescriptionsCountable) :
        HomeEvent()
}
