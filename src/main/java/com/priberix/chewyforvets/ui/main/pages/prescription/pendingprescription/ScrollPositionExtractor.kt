/*
 * Unwraps a state's scroll position and throws a NullPointerException if it is null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object ScrollPositionExtractor : f_2<PendingPrescriptionsState, Int> {
    override fun c(t: PendingPrescriptionsState): Int {
        // The view filters out null positions before this mapping runs.
        return t.scrollPosition!!
    }
}
