/*
 * Unwraps the chosen client from a selection event for orderManager.returnStep.
 */
package app.clients2

import app.staff.UserSummary

internal object SelectedClientMapper : hi.f_2<SearchEvent.ClientSelectedEvent, UserSummary> {
	override fun c(action: SearchEvent.ClientSelectedEvent) = action.client
}
