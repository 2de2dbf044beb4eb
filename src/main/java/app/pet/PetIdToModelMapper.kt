/*
 * Wraps a pet id string in a RefreshPetAction for that pet.
 */
package app.pet

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import pet.RefreshPetAction
import ei.*

object PetIdToModelMapper : Function<String, RefreshPetAction> {
  override fun apply(petId: String) = RefreshPetAction(petId)
}
