/*
 * Wraps the incoming draft order in OrderResult.DraftOrderSetPaymentSuccess; this mapper has no
 * failure branch.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import ei.*

object RequestStateMapper : hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPaymentSuccess(t)
    }
}
