package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import hi.g_2
import prescriptions.pending.PendingPrescriptionsState

/**
 * True when effectiveError() is non-null; it guards ErrorExtractor's !! against null.
 */
object HasError : g_2<PendingPrescriptionsState> {

    override fun b(t: PendingPrescriptionsState): Boolean {
        return t.effectiveError() != null
    }
}
