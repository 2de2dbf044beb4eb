/*
 * Passes only states whose draft prescription has a non-null `clientId`, which
 * `PrescriptionIdExtractor` then reads.
 */
package app.mapper

import io.reactivex.functions.Predicate

object HasPrescriptionFilter : Predicate<OrderSummaryState> {

    override fun test(state: OrderSummaryState): Boolean {
        return state.draftPrescription?.clientId != null
    }
}
