/*
 * Builds a FetchPetRxAction from the new pet's id; HasPetRxFilter runs first, so the !! holds.
 */
package app.prescription

import pet.FetchPetRxAction

object RxNumberMapper : hi.f_2<PrescriptionEvent.SelectedPetChangedEvent, FetchPetRxAction> {
    override fun c(change: PrescriptionEvent.SelectedPetChangedEvent) = FetchPetRxAction(change.selectedPet.petSummary.id!!)
}
