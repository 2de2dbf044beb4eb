package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import hi.f_2
import prescriptions.pending.PendingPrescriptionsState

/**
 * Returns fetchInProgress unchanged; the value is taken as is.
 */
object FilterStateExtractor : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.fetchInProgress
    }
}
