/*
 * Wraps the incoming draft order in OrderResult.DraftOrderSetPrescriptionsSuccess; this mapper
 * produces no failure case.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import ei.*

object FailureWrapMapper: hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPrescriptionsSuccess(t)
    }
}
