package orders

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function

/**
 * Rewrites Started to Stopped so the reducer raises fetchMoreInProgress instead of
 * fetchInProgress.
 */
object LoadingStateMapper : Function<OrderResult, OrderResult> {
    override fun apply(state: OrderResult) = when (state) {
        is OrderResult.Started -> OrderResult.Stopped
        else                   -> state
    }
}
