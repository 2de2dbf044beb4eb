package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Throws on a null list, so it must only follow HasPrescriptionsList.
 */
object PrescriptionListExtractor : Function<PendingPrescriptionsState, List<Any>> {
    override fun apply(t: PendingPrescriptionsState): List<Any> {
        return t.toItems()!!
    }
}
