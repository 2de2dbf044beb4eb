/*
 * On a save-and-continue click, ignores the event and returns the current state object unchanged.
 */
package app.clientdetails

import hi.b_2

object LatestStateSelector :
    b_2<ClientDetailsEvent.SaveAndContinueClickedEvent, ClientDetailsFragmentViewModel, ClientDetailsFragmentViewModel> {
    override fun a(
        event: ClientDetailsEvent.SaveAndContinueClickedEvent,
        state: ClientDetailsFragmentViewModel,
    ): ClientDetailsFragmentViewModel = state
}
