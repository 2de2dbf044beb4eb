/*
 * Builds a FetchUsersAction from the query, with true as its second and third arguments.
 */
package app.clients2

import action.FetchUsersAction

internal object SubmittedSearchRequestMapper : hi.f_2<String, FetchUsersAction> {
	override fun c(query: String) = FetchUsersAction(query, true, true)
}
