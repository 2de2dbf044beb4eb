/*
 * Passes states whose draft order exists and has a non-null clientId, the value
 * OrderNumberExtractor then asserts.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate
import order.DraftOrder

object HasOrderNumber : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean {
        val draftOrder: DraftOrder? = state.draftOrder
        return null != (draftOrder?.clientId)
    }
}
