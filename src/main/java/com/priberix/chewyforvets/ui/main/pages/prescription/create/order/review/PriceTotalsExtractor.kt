/*
 * Returns the state's totals, throwing when they are absent; the fragment filters with
 * HasPriceTotals before mapping.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import summary.OrderTotals

object PriceTotalsExtractor : Function<OrderSummaryState, OrderTotals> {
    override fun apply(state: OrderSummaryState): OrderTotals {
        val totals: OrderTotals? = state.totals
        return totals!!
    }
}
