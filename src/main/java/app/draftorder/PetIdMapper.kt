/*
 * Builds a FetchPetRxAction from the pet summary id; both !! throw unless HasPetIdPredicate ran
 * first.
 */
package app.draftorder

import pet.FetchPetRxAction

object PetIdMapper : hi.f_2<DraftOrderEvent.PetChangedEvent, FetchPetRxAction> {
  override fun c(petChangedEvent: DraftOrderEvent.PetChangedEvent): FetchPetRxAction {
    return FetchPetRxAction(petChangedEvent.petDetails.petSummary!!.id!!)
  }
}
