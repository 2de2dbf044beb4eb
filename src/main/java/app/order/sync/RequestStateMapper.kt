package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult

/**
 * The saved draft itself is carried in the payment success result.
 */
object RequestStateMapper : Function<DraftOrder, OrderResult> {
    override fun apply(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetPaymentSuccess(t)
    }
}
