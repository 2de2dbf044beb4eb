/*
 * Wraps the draft order from a stream-success result in a DraftOrderChangedEvent, which the
 * reducer copies into draftOrder.
 */
package mivelia.viewmodel

import app.order.state.OrderResult
import mivelia.viewmodel.ConfigureMiveliaEvent.DraftOrderChangedEvent
import hi.f_2

internal object DraftOrderChangedMapper : f_2<OrderResult.StreamDraftOrderSuccess, DraftOrderChangedEvent> {
	override fun c(t: OrderResult.StreamDraftOrderSuccess): DraftOrderChangedEvent = DraftOrderChangedEvent(t.draftOrder)
}
