/*
 * Pairs a user result from a refresh with the current draft prescription. The `!!` throws if the
 * latest state has no draft prescription.
 */
package app.mapper

import app.state.UserEvent
import app.draft.model.DraftPrescription
import io.reactivex.functions.BiFunction

object PairUserWithDraftPrescription : BiFunction<UserEvent, OrderSummaryState, Pair<UserEvent, DraftPrescription>> {

    @Throws(Exception::class)
    override fun apply(result: UserEvent, state: OrderSummaryState): Pair<UserEvent, DraftPrescription> {
        return Pair(result, state.draftPrescription!!)
    }
}
