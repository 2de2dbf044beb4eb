/*
 * Passes every selection while the view model's fetchClients is false, whatever the event holds.
 */
package app.clients2

internal class OfflineGuardFilter(val viewModel: ClientsViewModel) : hi.g_2<SearchEvent.ClientSelectedEvent> {
	override fun b(t: SearchEvent.ClientSelectedEvent): Boolean {
		return !viewModel.fetchClients
	}
}
