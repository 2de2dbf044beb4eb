package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import app.staff.UserSummary

/**
 * The result carries the user given at construction, not anything read from the draft.
 */
class UserStateMapper<T, R>(val user: UserSummary) : Function<DraftOrder, OrderResult> {
    override fun apply(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetClientIdSuccess(user)
    }
}
