package app.mapper

import functions.Predicate

/**
 * A null clientId gives false. A clientId with no loaded user gives true.
 */
object NameDiffersPredicate : Predicate<Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState>> {
    // True only when the draft names a client other than the currently loaded user
    override fun test(pair: Pair<OrderSummaryEvent.DraftPrescriptionChangedEvent, OrderSummaryState>): Boolean {
        val clientId = pair.first.draftPrescription.clientId
        return clientId != null && clientId != pair.second.user?.id
    }
}
