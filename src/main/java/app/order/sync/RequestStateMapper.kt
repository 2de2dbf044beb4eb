package app.order.sync

import app.draft.model.DraftOrder
import app.order.state.OrderResult

/**
 * The saved draft itself is carried in the payment success result.
 */
object RequestStateMapper : hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPaymentSuccess(t)
    }
}
