/*
 * Builds a user fetch from the draft's `clientId`. `HasPrescriptionFilter` runs first, so both
 * `!!` hold.
 */
package app.mapper

import action.FetchUserAction
import io.reactivex.functions.Function

object PrescriptionIdExtractor : Function<OrderSummaryState, FetchUserAction> {

    override fun apply(state: OrderSummaryState): FetchUserAction {
        return FetchUserAction(state.draftPrescription!!.clientId!!)
    }

}
