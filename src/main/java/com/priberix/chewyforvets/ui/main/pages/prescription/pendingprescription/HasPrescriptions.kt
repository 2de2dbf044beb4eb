/*
 * Maps a state to true when its item list exists, whether or not that list is empty.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object HasPrescriptions : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.toItems() != null
    }
}
