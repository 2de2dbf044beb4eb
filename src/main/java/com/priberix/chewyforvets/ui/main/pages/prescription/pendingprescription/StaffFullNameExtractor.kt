/*
 * Maps a state to the filter vet's full name, or an empty string when no vet filter is set.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object StaffFullNameExtractor : f_2<PendingPrescriptionsState, String> {
    override fun c(t: PendingPrescriptionsState): String {
        return t.filterVet?.fullName ?: ""
    }
}
