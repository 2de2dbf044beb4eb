/*
 * Ignores the state and yields the new text carried by the event.
 */
package app.clients2

internal object SearchTextCombiner : hi.b_2<SearchEvent.SearchTextChangedChangedEvent, ClientsFragmentState, String> {
	override fun a(event: SearchEvent.SearchTextChangedChangedEvent, vm: ClientsFragmentState) = event.searchText
}
