package app.mapper

import io.reactivex.functions.BiFunction

/**
 * Used with withLatestFrom so the refresh branch continues with the latest state, not the event.
 */
object ReloadStateCombiner : BiFunction<OrderSummaryEvent.RefreshEvent, OrderSummaryState, OrderSummaryState> {

    /**
     * Ignores the event and returns the latest state.
     */
    @Throws(Throwable::class)
    override fun apply(result: OrderSummaryEvent.RefreshEvent, oldState: OrderSummaryState): OrderSummaryState {
        return oldState
    }
}
