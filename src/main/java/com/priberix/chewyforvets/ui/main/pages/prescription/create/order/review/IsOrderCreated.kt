/*
 * Passes states whose orderCreated flag is true; the fragment takes the first such state and
 * navigates away.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate

object IsOrderCreated : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean = state.orderCreated
}
