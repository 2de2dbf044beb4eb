/*
 * Events that change directory state: the current user, the selected tab index, and whether the
 * practice is pim-controlled.
 */
package app.directory.state

import presenter.UiEvent
import user.CurrentUser

sealed class DirectoryEvent : UiEvent {
    data class CurrentUserChangedEvent(val user: CurrentUser) : DirectoryEvent()
    data class DirectorySelectedTabChangedEvent(val index: Int) : DirectoryEvent()
    data class PimControlledChangedEvent(val pimControlled: Boolean) : DirectoryEvent()
}
