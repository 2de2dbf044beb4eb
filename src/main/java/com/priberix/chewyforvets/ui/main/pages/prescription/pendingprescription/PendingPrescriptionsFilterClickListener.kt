package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import android.view.View
import prescriptions.pending.PendingPrescriptionsEvent

class PendingPrescriptionsFilterClickListener(val owner: PendingPrescriptionsView.clearFilterRequests,
                                              val hasFilter: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        // hasFilter is fixed at construction, so the listener must be rebuilt when the filter
        // changes. An active filter is cleared.
        if (hasFilter) {
            owner.host.filterByVetSubject.onNext(PendingPrescriptionsEvent.FilterByVetChangedEvent())
        } else {
            // No filter: clears the selection, then opens the vet filter if a listener is set.
            owner.host.selectedPrescriptionChangedProcessor
                    .onNext(PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent(null))
            owner.host.filterByVetListener?.onFilterByVet()
        }
    }
}
