/*
 * Builds a next-page request from the state's current search text and cursor, with fetchMore set
 * to true.
 */
package app.clients2

import action.FetchUsersAction

internal object SearchRequestMapper : hi.f_2<ClientsFragmentState, FetchUsersAction> {
	override fun c(vm: ClientsFragmentState) =
			FetchUsersAction(vm.searchText, true, fetchMore = true, cursor = vm.cursor)
}
