/*
 * Pairs a save-and-continue click with state by ignoring the click and returning the state
 * unchanged.
 */
package app.clientdetails

object SaveAndContinueReducer : hi.b_2<ClientDetailsEvent.SaveAndContinueClickedEvent, ClientDetailsState, ClientDetailsState> {
    override fun a(input: ClientDetailsEvent.SaveAndContinueClickedEvent, lastState: ClientDetailsState): ClientDetailsState = lastState
}
