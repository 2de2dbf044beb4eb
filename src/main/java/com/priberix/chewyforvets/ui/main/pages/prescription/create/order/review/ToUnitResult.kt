/*
 * Maps every submit button click to the single SubmitOrder intent object.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function

object ToUnitResult : Function<Unit, RxOrderSummaryIntent.SubmitOrder> {
    override fun apply(click: Unit): RxOrderSummaryIntent.SubmitOrder = RxOrderSummaryIntent.SubmitOrder
}
