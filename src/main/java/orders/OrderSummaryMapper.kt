package orders

import io.reactivex.rxjava3.functions.Function
import summary.OrderCountable

/**
 * Wraps each repository result so the reducer replaces the whole order list.
 */
object OrderSummaryMapper : Function<Any, Any> {
    override fun apply(result: Any): Any {
        return OrdersUiEvent.OrderCountableChangedEvent(result as OrderCountable)
    }
}
