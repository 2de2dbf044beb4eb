package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import prescriptions.pending.PendingPrescriptionsState

/**
 * Throws when there is no error, so it must only follow HasError.
 */
object ErrorExtractor : Function<PendingPrescriptionsState, Throwable> {
    override fun apply(t: PendingPrescriptionsState): Throwable {
        return t.effectiveError()!!
    }
}
