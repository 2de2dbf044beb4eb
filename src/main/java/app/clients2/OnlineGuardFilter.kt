/*
 * The opposite of OfflineGuardFilter: passes selections only while fetchClients is true.
 */
package app.clients2

internal class OnlineGuardFilter(val viewModel: ClientsViewModel) : hi.g_2<SearchEvent.ClientSelectedEvent> {
	override fun b(t: SearchEvent.ClientSelectedEvent): Boolean {
		return viewModel.fetchClients
	}
}
