/*
 * Passes a state only when it holds a draft prescription.
 */
package app.mapper

import functions.Predicate

object ResponseNotEmptyPredicate : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean =
        state.draftPrescription != null
}
