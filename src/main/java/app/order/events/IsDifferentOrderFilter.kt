/*
 * True when no pets are loaded or the clientId differs: state "c1" with pets and event "c1" give
 * false, while "c2" gives true.
 */
package app.order.events

object IsDifferentOrderFilter : hi.g_2<Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel>> {
    override fun b(pair: Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel>): Boolean {
        val event = pair.first
        val state = pair.second
        return state.petsDetails == null || event.clientId != state.clientId
    }
}
