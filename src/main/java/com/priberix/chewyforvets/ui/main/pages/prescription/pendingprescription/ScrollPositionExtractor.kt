package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Throws on a null position, which the predicate in renderState excludes.
 */
object ScrollPositionExtractor : Function<PendingPrescriptionsState, Int> {
    override fun apply(t: PendingPrescriptionsState): Int {
        return t.scrollPosition!!
    }
}
