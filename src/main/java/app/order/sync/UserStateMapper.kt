/*
 * Ignores the incoming draft order and reports OrderResult.DraftOrderSetClientIdSuccess carrying
 * the UserSummary supplied at construction.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.OrderResult
import app.staff.UserSummary
import ei.*

class UserStateMapper<T, R>(val user: UserSummary) : hi.f_2<DraftOrder, OrderResult> {
    override fun c(t: DraftOrder): OrderResult {
        return OrderResult.DraftOrderSetClientIdSuccess(user)
    }
}
