package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * True whenever any vet filter is set, whatever its name.
 */
object HasStaff : Function<PendingPrescriptionsState, Boolean> {
    override fun apply(t: PendingPrescriptionsState): Boolean {
        return t.filterVet != null
    }
}
