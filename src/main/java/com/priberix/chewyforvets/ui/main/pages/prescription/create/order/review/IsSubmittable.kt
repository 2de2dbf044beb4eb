/*
 * True only when client and totals are both present and none of the four fetch or refresh flags is
 * set; for example, totals present with refreshingPrices true gives false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object IsSubmittable : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean {
        return null != (state.client)
                && null != (state.totals)
                && !state.fetchingOrder
                && !state.fetchingPrices
                && !state.refreshingOrder
                && !state.refreshingPrices
    }
}
