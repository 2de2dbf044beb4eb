package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import hi.f_2
import prescriptions.pending.PendingPrescriptionsState

/**
 * An empty but non-null list counts as present, which enables refresh.
 */
object HasPrescriptions : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.toItems() != null
    }
}
