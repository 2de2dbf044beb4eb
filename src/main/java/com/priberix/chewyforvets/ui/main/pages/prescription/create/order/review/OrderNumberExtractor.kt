/*
 * Returns the draft order's clientId, throwing when the draft or the id is null; the fragment
 * applies HasOrderNumber first to exclude those states.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import order.DraftOrder

object OrderNumberExtractor : Function<OrderSummaryState, String> {
    override fun apply(state: OrderSummaryState): String {
        val draftOrder: DraftOrder? = state.draftOrder
        val orderNumber: String? = draftOrder?.clientId
        return orderNumber!!
    }
}
