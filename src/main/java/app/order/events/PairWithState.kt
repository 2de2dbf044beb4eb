/*
 * Bundles a ClientIdChangedEvent with the state so that IsDifferentOrderFilter and ExtractSkuId
 * can read both as one value.
 */
package app.order.events

object PairWithState : hi.b_2<OrderEvent.ClientIdChangedEvent,
        SelectPetViewModel,
        Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel>> {
    override fun a(
        event: OrderEvent.ClientIdChangedEvent,
        state: SelectPetViewModel
    ): Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel> = Pair(event, state)
}
