/*
 * Returns the state's error, throwing on null; the fragment filters with HasErrorPredicate before
 * mapping.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object ErrorExtractor : Function<OrderSummaryState, Throwable> {
    override fun apply(state: OrderSummaryState): Throwable {
        val error: Throwable? = state.error
        return error!!
    }
}
