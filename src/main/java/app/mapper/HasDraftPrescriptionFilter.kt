/*
 * Passes only states that hold a draft prescription, so later `!!` reads of it succeed.
 */
package app.mapper

import io.reactivex.functions.Predicate

object HasDraftPrescriptionFilter : Predicate<OrderSummaryState> {

    override fun test(state: OrderSummaryState): Boolean {
        return state.draftPrescription != null
    }
}
