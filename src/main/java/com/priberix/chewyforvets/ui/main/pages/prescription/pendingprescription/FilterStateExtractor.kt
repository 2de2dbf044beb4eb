package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Returns fetchInProgress unchanged; the value is taken as is.
 */
object FilterStateExtractor : Function<PendingPrescriptionsState, Boolean> {
    override fun apply(t: PendingPrescriptionsState): Boolean {
        return t.fetchInProgress
    }
}
