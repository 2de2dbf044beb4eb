/*
 * Ignores the refresh event and returns the state's pet id.
 */
package app.pet

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import ei.*

object PetIdSelector : BiFunction<PetProfileEvent.RefreshPetEvent,
    PetProfileViewState, String> {
  // The !! throws when the pet id is null, the case HasPetFilter rejects.
  override fun apply(event: PetProfileEvent.RefreshPetEvent, model: PetProfileViewState) =
    model.petId!!
}
