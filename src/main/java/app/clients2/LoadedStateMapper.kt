/*
 * Maps Reset to Cancelled, so the reducer marks isRefreshing instead of fetchInProgress; all other
 * events pass through unchanged.
 */
package app.clients2

import app.state.UserEvent

internal object LoadedStateMapper : hi.f_2<UserEvent, UserEvent> {
	override fun c(state: UserEvent): UserEvent {
		return when (state) {
			is UserEvent.Reset -> UserEvent.Cancelled
			else -> state
		}
	}
}
