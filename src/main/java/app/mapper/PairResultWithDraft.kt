/*
 * Pairs a user result from a reset with the current draft prescription. The `!!` expects the state
 * to hold one, which the reset branch's `HasDraftPrescriptionFilter` ensures.
 */
package app.mapper

import app.state.UserEvent
import app.draft.model.DraftPrescription
import io.reactivex.functions.BiFunction

object PairResultWithDraft : BiFunction<UserEvent, OrderSummaryState, Pair<UserEvent, DraftPrescription>> {

    @Throws(Exception::class)
    override fun apply(result: UserEvent, state: OrderSummaryState): Pair<UserEvent, DraftPrescription> {
        return Pair(result, state.draftPrescription!!)
    }
}
