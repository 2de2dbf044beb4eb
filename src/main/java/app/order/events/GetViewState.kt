/*
 * Ignores the IdleEvent and returns the state's clientId for the account fetch.
 */
package app.order.events

object GetViewState : hi.b_2<OrderEvent.IdleEvent, SelectPetViewModel, String> {
    override fun a(event: OrderEvent.IdleEvent, state: SelectPetViewModel): String =
        state.clientId
}
