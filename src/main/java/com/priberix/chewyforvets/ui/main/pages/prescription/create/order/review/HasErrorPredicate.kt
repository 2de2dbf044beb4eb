/*
 * Passes only states that carry an error, so ErrorExtractor's non-null assertion holds.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate

object HasErrorPredicate : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean = null != state.error
}
