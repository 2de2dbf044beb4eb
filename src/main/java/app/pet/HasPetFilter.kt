package app.pet

import hi.g_2

object HasPetFilter : g_2<PetProfileViewState> {
  /**
   * Guards PetIdSelector, which asserts that petId is non-null.
   */
  override fun b(model: PetProfileViewState) = model.petId != null
}
