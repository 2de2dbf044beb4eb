/*
 * Maps a state to whether a vet filter is set, which drives the filter chevron and clear icons.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.pending.PendingPrescriptionsState
import ei.*

object HasStaff : f_2<PendingPrescriptionsState, Boolean> {
    override fun c(t: PendingPrescriptionsState): Boolean {
        return t.filterVet != null
    }
}
