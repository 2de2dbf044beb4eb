/*
 * Passes a state only when it currently holds a draft prescription.
 */
package app.mapper

import functions.Predicate

object PayloadPresentPredicate : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean =
        state.draftPrescription != null
}
