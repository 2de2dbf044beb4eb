/*
 * Wraps each page emitted by the order repository in an OrderCountableChangedEvent for the
 * reducer.
 */
package orders

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import summary.OrderCountable
import ei.*

object OrderSummaryMapper : f_2<Any, Any> {
    override fun c(result: Any): Any {
        // The cast throws if the input is not an OrderCountable.
        return OrdersUiEvent.OrderCountableChangedEvent(result as OrderCountable)
    }
}
