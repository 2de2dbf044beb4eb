/*
 * On a reload request, yields the state's current client id; nothing from the event is read.
 */
package app.clientdetails

import hi.b_2

object ClientIdSelector : b_2<ClientDetailsEvent.ReloadRequestedEvent, ClientDetailsFragmentViewModel, String?> {
    override fun a(
        event: ClientDetailsEvent.ReloadRequestedEvent,
        arg: ClientDetailsFragmentViewModel,
    ): String? = arg.clientId
}
