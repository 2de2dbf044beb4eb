/*
 * Ignores the fieldless submit event and returns the state's current search text.
 */
package app.clients2

internal object SubmittedQueryCombiner : hi.b_2<SearchEvent.SearchSubmitted, ClientsFragmentState, String> {
	override fun a(event: SearchEvent.SearchSubmitted, vm: ClientsFragmentState) = vm.searchText
}
