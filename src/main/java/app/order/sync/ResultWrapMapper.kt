/*
 * Wraps the incoming draft order in OrderResult.DraftOrderSetPinSuccess without inspecting
 * anything else about the order.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import ei.*

object ResultWrapMapper : hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPinSuccess(t)
    }
}
