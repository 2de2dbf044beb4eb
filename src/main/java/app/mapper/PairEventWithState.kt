/*
 * Pairs a draft prescription change with the state current at that moment. The next filter can
 * then compare the new draft with the stored one. A new `Pair` is made on each call.
 */
package app.mapper

import io.reactivex.functions.BiFunction

object PairEventWithState :
    BiFunction<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState,
        Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState>> {

    @Throws(Exception::class)
    override fun apply(event: OrderSummaryEvent.DraftPrescriptionChangedEvent, state: OrderSummaryState):
        Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState> {
        return Pair(event, state)
    }
}
