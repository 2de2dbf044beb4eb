/*
 * Pairs the draft order's prescription list with its veterinarian, which may be null; the draft
 * itself must be present, and the fragment ensures this by filtering with HasPrescriptions first.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import io.reactivex.rxjava3.functions.Function
import order.DraftOrder
import app.draft.model.PrescriptionItem
import summary.VetSummary

object PrescriptionsWithVetPairer : Function<OrderSummaryState, Pair<List<PrescriptionItem>, VetSummary?>> {
    override fun apply(state: OrderSummaryState): Pair<List<PrescriptionItem>, VetSummary?> {
        val draftOrder: DraftOrder = state.draftOrder!!
        return Pair(draftOrder.prescriptions, draftOrder.veterinarian)
    }
}
