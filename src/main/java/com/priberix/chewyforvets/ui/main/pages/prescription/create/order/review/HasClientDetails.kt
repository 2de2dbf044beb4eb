/*
 * Passes only states whose client is set, so ClientWithBillingPairer's non-null assertion holds.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate

object HasClientDetails : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean = null != state.client
}
