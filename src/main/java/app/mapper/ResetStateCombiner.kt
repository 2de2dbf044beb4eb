package app.mapper

import io.reactivex.functions.BiFunction

/**
 * Used with withLatestFrom so the reset branch continues with the latest state, not the event.
 */
object ResetStateCombiner : BiFunction<OrderSummaryEvent.ResetEvent, OrderSummaryState, OrderSummaryState> {

    /**
     * Ignores the event and returns the latest state.
     */
    @Throws(Throwable::class)
    override fun apply(result: OrderSummaryEvent.ResetEvent, oldState: OrderSummaryState): OrderSummaryState {
        return oldState
    }
}
