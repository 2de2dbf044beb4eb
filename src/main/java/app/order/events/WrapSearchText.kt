/*
 * Wraps a client id, here the state's clientId, into a FetchUserAction.
 */
package app.order.events

import action.FetchUserAction

object WrapSearchText : hi.f_2<String, FetchUserAction> {
    override fun c(clientId: String): FetchUserAction = FetchUserAction(clientId)
}
