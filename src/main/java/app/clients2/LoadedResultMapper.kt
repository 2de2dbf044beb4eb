/*
 * Turns Reset into Dismissed, so the reducer sets fetchMoreInProgress; every other event passes
 * through unchanged.
 */
package app.clients2

import app.state.UserEvent

internal object LoadedResultMapper : hi.f_2<UserEvent, UserEvent> {
	override fun c(result: UserEvent): UserEvent {
		return if (result is UserEvent.Reset) UserEvent.Dismissed else result
	}
}
