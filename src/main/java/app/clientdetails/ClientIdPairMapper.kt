/*
 * On a dismiss click, builds a fetch-user action for the state's current client id without reading
 * the event.
 */
package app.clientdetails

import action.FetchUserAction
import hi.b_2

object ClientIdPairMapper : b_2<ClientDetailsEvent.DismissClickedEvent, ClientDetailsFragmentViewModel, Any> {
    override fun a(
        event: ClientDetailsEvent.DismissClickedEvent,
        arg: ClientDetailsFragmentViewModel,
    ): Any = FetchUserAction(arg.clientId)
}
