/*
 * Maps a state to whether its error is null; the fragment uses this value as the
 * distinctUntilChanged key for errors.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object NoErrorPredicate : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean = null == state.error
}
