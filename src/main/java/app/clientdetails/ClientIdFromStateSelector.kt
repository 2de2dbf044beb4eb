/*
 * Ignores the screen-shown event and yields the current state's client id, which is never null
 * here.
 */
package app.clientdetails

import hi.b_2

object ClientIdFromStateSelector : b_2<ClientDetailsEvent.ScreenShownEvent, ClientDetailsFragmentViewModel, String?> {
    override fun a(
        event: ClientDetailsEvent.ScreenShownEvent,
        arg: ClientDetailsFragmentViewModel,
    ): String? = arg.clientId
}
