/*
 * Maps a state to whether a vet-filtered fetch is running, which the view uses to toggle the
 * progress bar.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object SearchingFlag : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.isFetchingFilteredByVetInProgress
    }
}
