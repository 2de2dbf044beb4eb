/*
 * Decides whether the pet form counts as changed. In edit mode it compares each form value with
 * the loaded petDetails; otherwise it looks only at the missingFields list.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

internal object IsDirtyFilter : Function<CreatePetViewModel, Boolean> {

  // Editing: true when any form value differs from the stored pet details.
  // Creating: true when no required field is missing.
  override fun apply(input: CreatePetViewModel): Boolean {
    return if (input.editPetId != null) {
      val petDetails = input.petDetails ?: return true
      when {
        // Text fields are compared ignoring case, and a null input is read as an empty string, so
        // a stored "Rex" against an input of "rex" counts as unchanged. A null stored value makes
        // the comparison null, which is not 0, so it counts as changed.
        petDetails.petSummary?.name?.compareTo(
            input.petName ?: "", true
        ) != 0 -> true
        petDetails.petSummary?.kind?.name?.compareTo(
            input.petTypeName ?: "", true
        ) != 0 -> true
        petDetails.petSummary?.breed?.name?.compareTo(
            input.petBreedName ?: "", true
        ) != 0 -> true
        petDetails.altered != input.petAltered -> true
        petDetails.gender?.name?.compareTo(input.petGender ?: "", true) != 0 -> true
        !input.petWeight.isNullOrBlank() && petDetails.weight != input.petWeight!!.toDouble() -> true
        petDetails.birthday != input.petBirthday -> true
        petDetails.currentMedications != input.medications -> true
        petDetails.preExistingConditions != input.conditions -> true
        petDetails.allergies != input.allergies -> true
        else -> false
      }
    } else {
      input.missingFields == null || input.missingFields?.isEmpty() == true
    }
  }
}
