package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * True only for a null list; an empty list gives false.
 */
object NoPrescriptionsCheck : Function<PendingPrescriptionsState, Boolean> {
    override fun apply(t: PendingPrescriptionsState): Boolean {
        return t.toItems() == null
    }
}
