/*
 * True while the order or its prices are being fetched; for example, fetchingPrices alone gives
 * true.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object IsFetchInProgress : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean = state.fetchingOrder || state.fetchingPrices
}
