/*
 * Pairs an incoming user event with the state's draft prescription, throwing when the state holds
 * no draft.
 */
package app.mapper

import app.draft.model.DraftPrescription
import app.state.UserEvent
import functions.BiMapper

object PairCombiner : BiMapper<UserEvent, OrderSummaryState, Pair<UserEvent, DraftPrescription>> {
    override fun apply(event: UserEvent, state: OrderSummaryState): Pair<UserEvent, DraftPrescription> =
        event to state.draftPrescription!!
}
