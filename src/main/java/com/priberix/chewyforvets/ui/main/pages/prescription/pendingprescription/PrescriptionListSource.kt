/*
 * Returns a state's effective error or null, used as the key that removes repeated errors from the
 * error stream.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object PrescriptionListSource : f_2<PendingPrescriptionsState, Throwable?> {
    override fun c(t: PendingPrescriptionsState): Throwable? {
        return t.effectiveError()
    }
}
