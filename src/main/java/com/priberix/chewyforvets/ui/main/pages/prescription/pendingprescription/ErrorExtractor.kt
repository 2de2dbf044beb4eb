package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import hi.f_2
import prescriptions.pending.PendingPrescriptionsState

/**
 * Throws when there is no error, so it must only follow HasError.
 */
object ErrorExtractor : f_2<PendingPrescriptionsState, Throwable> {
    override fun c(t: PendingPrescriptionsState): Throwable {
        return t.effectiveError()!!
    }
}
