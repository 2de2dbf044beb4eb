/*
 * Maps a state to its isRefreshing flag, which the view mirrors on the swipe-refresh spinner.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object LoadingFlag : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.isRefreshing
    }
}
