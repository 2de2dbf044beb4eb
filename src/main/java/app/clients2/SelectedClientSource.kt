/*
 * Does the same unwrapping as SelectedClientMapper, on the path to variantsStep.
 */
package app.clients2

import app.staff.UserSummary

internal object SelectedClientSource : hi.f_2<SearchEvent.ClientSelectedEvent, UserSummary> {
	override fun c(action: SearchEvent.ClientSelectedEvent) = action.client
}
