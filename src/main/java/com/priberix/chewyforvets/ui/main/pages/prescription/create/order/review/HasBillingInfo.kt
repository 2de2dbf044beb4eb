/*
 * Maps a state to true only when its draft order exists and carries non-null payment info; the
 * fragment uses this to enable submit.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import order.DraftOrder

object HasBillingInfo : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean {
        val draftOrder: DraftOrder? = state.draftOrder
        return null != (draftOrder?.payment)
    }
}
