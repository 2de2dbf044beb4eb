/*
 * Rewrites Started results from a refresh fetch as Retrying, so the reducer sets isRefreshing
 * instead of fetchInProgress; other results pass through unchanged.
 */
package orders

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object IdleStateMapper : Function<OrderResult, OrderResult> {
    override fun apply(state: OrderResult) = when (state) {
        is OrderResult.Started -> OrderResult.Retrying
        else                   -> state
    }
}
