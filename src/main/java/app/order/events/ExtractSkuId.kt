/*
 * Turns a paired ClientIdChangedEvent into a FetchUserAction for the event's clientId, ignoring
 * the paired state.
 */
package app.order.events

import action.FetchUserAction

object ExtractSkuId : hi.f_2<Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel>, FetchUserAction> {
    override fun c(pair: Pair<OrderEvent.ClientIdChangedEvent, SelectPetViewModel>): FetchUserAction =
        FetchUserAction(pair.first.clientId)
}
