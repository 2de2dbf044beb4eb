/*
 * RxJava Predicate that is true when a pending-prescriptions state reports an error through
 * effectiveError().
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object HasError : Predicate<PendingPrescriptionsState> {

    override fun test(t: PendingPrescriptionsState): Boolean {
        return t.effectiveError() != null
    }
}
