/*
 * Combines a click with the latest state by discarding the click, so withLatestFrom emits just the
 * state.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.BiFunction

object SelectSecondOfPair : BiFunction<Unit, OrderSummaryState, OrderSummaryState> {
    override fun apply(click: Unit, state: OrderSummaryState): OrderSummaryState = state
}
