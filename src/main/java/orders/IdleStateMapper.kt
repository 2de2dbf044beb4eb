package orders

import app.order.state.OrderResult
import hi.f_2

object IdleStateMapper : f_2<OrderResult, OrderResult> {
    /**
     * Rewrites Started to Retrying so the reducer raises isRefreshing instead of fetchInProgress.
     */
    override fun c(state: OrderResult) = when (state) {
        is OrderResult.Started -> OrderResult.Retrying
        else                   -> state
    }
}
