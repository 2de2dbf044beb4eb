/*
 * Passes only states whose price totals are set, so PriceTotalsExtractor's assertion holds.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate

object HasPriceTotals : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean = null != state.totals
}
