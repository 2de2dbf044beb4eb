package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Drives the refresh indicator directly from isRefreshing.
 */
object LoadingFlag : Function<PendingPrescriptionsState, Boolean> {
    override fun apply(t: PendingPrescriptionsState): Boolean {
        return t.isRefreshing
    }
}
