/*
 * Passes states whose draft order exists and holds at least one prescription; a missing draft or
 * an empty list is rejected.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate
import order.DraftOrder

object HasPrescriptions : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean {
        val draftOrder: DraftOrder? = state.draftOrder
        return null != draftOrder && !draftOrder.prescriptions.isEmpty()
    }
}
