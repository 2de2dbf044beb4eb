/*
 * Rewrites Started results from a load-more fetch as Stopped, which the reducer turns into
 * fetchMoreInProgress, so the loading row appears.
 */
package orders

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object LoadingStateMapper : f_2<OrderResult, OrderResult> {
    override fun c(state: OrderResult) = when (state) {
        is OrderResult.Started -> OrderResult.Stopped
        else                   -> state
    }
}
