/*
 * Sends clicks on the pending prescriptions filter to the owning view, choosing the action by the
 * hasFilter flag fixed at construction.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import android.view.View
import prescriptions.pending.PendingPrescriptionsEvent

class PendingPrescriptionsFilterClickListener(val owner: PendingPrescriptionsView,
                                              val hasFilter: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        if (hasFilter) {
            owner.filterByVetProcessor.onNext(PendingPrescriptionsEvent.FilterByVetChangedEvent())
        } else {
            // Without a filter, the selection is first cleared with a null event, then the
            // optional filterByVetListener is notified if set.
            owner.selectedPrescriptionChangedProcessor
                    .onNext(PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent(null))
            owner.filterByVetListener?.onFilterByVet()
        }
    }
}
