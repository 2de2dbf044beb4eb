/*
 * True while the order or its prices are being refreshed; both flags false gives false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object IsRefreshInProgress : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean = state.refreshingOrder || state.refreshingPrices
}
