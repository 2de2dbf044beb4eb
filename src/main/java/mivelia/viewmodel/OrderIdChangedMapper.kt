/*
 * Emits the draft order's order id and throws when order is null, the case where
 * HasDraftOrderPredicate returns false.
 */
package mivelia.viewmodel

import app.order.state.OrderResult
import mivelia.viewmodel.ConfigureMiveliaEvent.OrderIdChangedEvent
import hi.f_2

internal object OrderIdChangedMapper : f_2<OrderResult.StreamDraftOrderSuccess, OrderIdChangedEvent> {
	override fun c(t: OrderResult.StreamDraftOrderSuccess): OrderIdChangedEvent = OrderIdChangedEvent(t.draftOrder.order!!.id)

}
