/*
 * Turns a state that must have a client into a pair of that client and the draft order's payment,
 * which is null when the draft or its payment is missing.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import order.DraftOrder
import order.PaymentInfo
import app.user.UserDetails

object ClientWithBillingPairer : Function<OrderSummaryState, Pair<UserDetails, PaymentInfo?>> {
    override fun apply(state: OrderSummaryState): Pair<UserDetails, PaymentInfo?> {
        val client: UserDetails = state.client!!
        val draftOrder: DraftOrder? = state.draftOrder
        return Pair(client, draftOrder?.payment)
    }
}
