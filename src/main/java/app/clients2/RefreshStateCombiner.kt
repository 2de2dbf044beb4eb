/*
 * Ignores the refresh event and yields the current state, which SearchRequestMapper then reads.
 */
package app.clients2

internal object RefreshStateCombiner : hi.b_2<SearchEvent.RefreshRequested, ClientsFragmentState, ClientsFragmentState> {
	override fun a(event: SearchEvent.RefreshRequested, vm: ClientsFragmentState) = vm
}
