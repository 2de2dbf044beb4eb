/*
 * Turns a change of active prescription into a SelectedActivePrescriptionChangedEvent and posts it
 * to the owner's events. The fragment then handles the change through its event stream instead of
 * a direct call.
 */
package app.draftorder

import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.PrescriptionFragment
import app.pet2.PetRxSummary
import prescription.ui.ActivePrescriptionView

/*
 * Forwards the selected prescription to the fragment as an event
 */
class PrescriptionSelectedListener(val prescriptionFragment: PrescriptionFragment.ActivePrescriptionsHandler) : ActivePrescriptionView.OnPrescriptionChangedListener {
  override fun onPrescriptionChanged(prescription: PetRxSummary) {
    val prescriptionSelectedEvent = DraftOrderEvent.SelectedActivePrescriptionChangedEvent(
        prescription
    )
    // No comparison with the current selection is made, so each callback posts a new event.
    prescriptionFragment.owner.events.post(prescriptionSelectedEvent)
  }

}
