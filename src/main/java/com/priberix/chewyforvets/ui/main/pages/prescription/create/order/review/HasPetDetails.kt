/*
 * Passes states whose draft order exists and has non-null pet details, so both of
 * PetDetailsExtractor's assertions hold.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Predicate
import order.DraftOrder

object HasPetDetails : Predicate<OrderSummaryState> {
    override fun test(state: OrderSummaryState): Boolean {
        val draftOrder: DraftOrder? = state.draftOrder
        return null != (draftOrder?.pet)
    }
}
