/*
 * Decides whether the pending-prescriptions screen should show its empty state, from the loading,
 * error and item flags of a state.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object EmptyStateCheck : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        val filtering = t.isFetchingFilteredByVetInProgress
        // First case: no vet-filtered fetch is running and the item list exists but is empty. A
        // null list gives false here, because null == true is false.
        if (!filtering && t.toItems()?.isEmpty() == true) {
            return true
        }

        // Second case: an error is set, no refresh is running, and the list exists and is empty.
        // Example: a filtered fetch is running, the error is set, refreshing is false and the list
        // is empty, so the result is true. With the same flags but no error, the result is false.
        val isError = t.prescriptions?.error != null
        return isError && !t.isRefreshing && t.toItems()?.isEmpty() == true
    }
}
