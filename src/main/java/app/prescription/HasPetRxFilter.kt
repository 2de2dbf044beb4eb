/*
 * Keeps a pet-change event only when the new pet's id is non-null, which RxNumberMapper's !!
 * relies on.
 */
package app.prescription

object HasPetRxFilter : hi.g_2<PrescriptionEvent.SelectedPetChangedEvent> {
    override fun b(change: PrescriptionEvent.SelectedPetChangedEvent): Boolean {
        return change.selectedPet.petSummary.id != null
    }
}
