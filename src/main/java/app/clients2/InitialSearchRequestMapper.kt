/*
 * Wraps typed query text in a FetchUsersAction, with true as the second argument.
 */
package app.clients2

import action.FetchUsersAction

internal object InitialSearchRequestMapper : hi.f_2<String, FetchUsersAction> {
	override fun c(query: String) = FetchUsersAction(query, true)
}
