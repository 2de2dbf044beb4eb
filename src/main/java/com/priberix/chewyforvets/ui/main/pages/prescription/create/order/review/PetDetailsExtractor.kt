/*
 * Returns the draft order's pet, with !! failing on a missing draft or pet; the fragment filters
 * with HasPetDetails before mapping.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import order.DraftOrder
import app.pet2.PetDetails

object PetDetailsExtractor : Function<OrderSummaryState, PetDetails> {
    override fun apply(state: OrderSummaryState): PetDetails {
        val draftOrder: DraftOrder? = state.draftOrder
        val pet: PetDetails? = draftOrder!!.pet
        return pet!!
    }
}
