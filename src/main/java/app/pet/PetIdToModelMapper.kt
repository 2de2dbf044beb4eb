package app.pet

import hi.f_2
import pet.RefreshPetAction

object PetIdToModelMapper : f_2<String, RefreshPetAction> {
  /**
   * Wraps the id unchanged in a RefreshPetAction.
   */
  override fun c(petId: String) = RefreshPetAction(petId)
}
