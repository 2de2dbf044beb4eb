/*
 * Pulls the error out of a pending-prescriptions state and throws a NullPointerException if there
 * is none.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object ErrorExtractor : f_2<PendingPrescriptionsState, Throwable> {
    override fun c(t: PendingPrescriptionsState): Throwable {
        // The !! relies on the caller filtering on HasError first, as the view's error stream
        // does.
        return t.effectiveError()!!
    }
}
