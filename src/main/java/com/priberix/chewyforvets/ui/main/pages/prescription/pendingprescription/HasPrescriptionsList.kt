package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import hi.g_2
import prescriptions.pending.PendingPrescriptionsState

/**
 * This is the same test as HasPrescriptions; it guards PrescriptionListExtractor's !! against
 * null.
 */
object HasPrescriptionsList : g_2<PendingPrescriptionsState> {

    override fun b(t: PendingPrescriptionsState): Boolean {
        return t.toItems() != null
    }
}
