/*
 * Turns a draft-prescription change into a request to fetch the draft's client, ignoring the
 * paired state; throws when clientId is null.
 */
package app.mapper

import action.FetchUserAction
import io.reactivex.functions.Function as Mapper

object IdToRequestMapper : Mapper<Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState>, FetchUserAction> {
    override fun apply(pair: Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState>): FetchUserAction =
        FetchUserAction(pair.first.draftPrescription.clientId!!)
}
