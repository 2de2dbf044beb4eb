package app.order.sync

import app.draft.model.DraftOrder
import app.order.state.OrderResult

/**
 * The saved draft itself is carried in the PIN success result.
 */
object ResultWrapMapper : hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPinSuccess(t)
    }
}
