/*
 * Unwraps a state's item list and throws a NullPointerException if the list is null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object PrescriptionListExtractor : f_2<PendingPrescriptionsState, List<Any>> {
    override fun c(t: PendingPrescriptionsState): List<Any> {
        // The list is safe to unwrap only after HasPrescriptionsList has filtered out null lists,
        // which the items stream does.
        return t.toItems()!!
    }
}
