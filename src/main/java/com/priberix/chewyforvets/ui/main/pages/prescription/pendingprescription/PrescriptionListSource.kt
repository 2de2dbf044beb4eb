package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Returns effectiveError(), which is null when there is no error.
 */
object PrescriptionListSource : Function<PendingPrescriptionsState, Throwable?> {
    override fun apply(t: PendingPrescriptionsState): Throwable? {
        return t.effectiveError()
    }
}
