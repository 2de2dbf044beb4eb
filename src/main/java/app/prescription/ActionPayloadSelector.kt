/*
 * Extracts the prescription item from a remove-item event, which is then paired with
 * orderManager.featureStep in PetPrescriptionsViewModel.
 */
package app.prescription

import app.draft.model.PrescriptionItem

object ActionPayloadSelector : hi.f_2<PrescriptionEvent.RemovePrescriptionItemEvent, PrescriptionItem> {
    override fun c(change: PrescriptionEvent.RemovePrescriptionItemEvent) = change.prescriptionItem
}
