/*
 * True only when the draft order has an order with a non-null id.
 */
package mivelia.viewmodel

import app.order.state.OrderResult
import hi.g_2

internal object HasDraftOrderPredicate : g_2<OrderResult.StreamDraftOrderSuccess> {
	override fun b(t: OrderResult.StreamDraftOrderSuccess): Boolean = t.draftOrder.order?.id != null
}
