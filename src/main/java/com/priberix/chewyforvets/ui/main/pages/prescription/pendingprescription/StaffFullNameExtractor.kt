package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * With no vet filter this gives an empty string, clearing the label.
 */
object StaffFullNameExtractor : Function<PendingPrescriptionsState, String> {
    override fun apply(t: PendingPrescriptionsState): String {
        return t.filterVet?.fullName ?: ""
    }
}
