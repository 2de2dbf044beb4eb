/*
 * Predicate that passes a pet profile state only when its pet id is set.
 */
package app.pet

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object HasPetFilter : Predicate<PetProfileViewState> {
  override fun test(model: PetProfileViewState) = model.petId != null
}
