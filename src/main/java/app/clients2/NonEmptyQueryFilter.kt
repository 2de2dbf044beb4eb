/*
 * Passes a text change whenever fetchClients is set; otherwise it passes only when the text is
 * non-empty.
 */
package app.clients2

internal class NonEmptyQueryFilter(val viewModel: ClientsViewModel) : hi.g_2<SearchEvent.SearchTextChangedChangedEvent> {
	override fun b(t: SearchEvent.SearchTextChangedChangedEvent): Boolean {
		return viewModel.fetchClients || t.searchText.isNotEmpty()
	}
}
