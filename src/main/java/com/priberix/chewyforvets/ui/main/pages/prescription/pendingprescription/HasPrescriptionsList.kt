/*
 * RxJava Predicate that passes only states whose item list is non-null, so later steps can unwrap
 * the list.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object HasPrescriptionsList : Predicate<PendingPrescriptionsState> {

    override fun test(t: PendingPrescriptionsState): Boolean {
        return t.toItems() != null
    }
}
