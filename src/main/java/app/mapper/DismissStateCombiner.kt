package app.mapper

import io.reactivex.functions.BiFunction

/**
 * Used with withLatestFrom so the dismiss branch continues with the latest state, not the event.
 */
object DismissStateCombiner : BiFunction<OrderSummaryEvent.DismissEvent, OrderSummaryState, OrderSummaryState> {

    /**
     * Ignores the event and returns the latest state.
     */
    @Throws(Throwable::class)
    override fun apply(result: OrderSummaryEvent.DismissEvent, oldState: OrderSummaryState): OrderSummaryState {
        return oldState
    }
}
