/*
 * Ignores the NoneEvent and returns the state's orderId for the cancel action.
 */
package app.order.events

object GetOrderIdState : hi.b_2<OrderEvent.NoneEvent, SelectPetViewModel, String> {
    override fun a(event: OrderEvent.NoneEvent, state: SelectPetViewModel): String = state.orderId
}
