package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * An empty but non-null list counts as present, which enables refresh.
 */
object HasPrescriptions : Function<PendingPrescriptionsState, Boolean> {
    override fun apply(t: PendingPrescriptionsState): Boolean {
        return t.toItems() != null
    }
}
