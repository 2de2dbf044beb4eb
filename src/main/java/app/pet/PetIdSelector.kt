package app.pet

import hi.b_2

object PetIdSelector : b_2<PetProfileEvent.RefreshPetEvent,
    PetProfileViewState, String> {
  /**
   * The event is ignored; a null petId throws, so HasPetFilter must run first.
   */
  override fun a(event: PetProfileEvent.RefreshPetEvent, model: PetProfileViewState) =
    model.petId!!
}
