/*
 * Returns the state's submitting flag unchanged; the fragment uses it to lock back navigation and
 * show progress.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object IsSubmitEnabled : Function<OrderSummaryState, Boolean> {
    override fun apply(state: OrderSummaryState): Boolean = state.submitting
}
