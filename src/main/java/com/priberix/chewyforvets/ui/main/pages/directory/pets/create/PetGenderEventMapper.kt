/*
 * Wraps the selected gender string in a SelectedPetGenderChangedEvent without checking or changing
 * it.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.PetFormEvent
import hi.f_2

internal object PetGenderEventMapper : f_2<String, PetFormEvent.SelectedPetGenderChangedEvent> {

  override fun c(input: String): PetFormEvent.SelectedPetGenderChangedEvent {
      return PetFormEvent.SelectedPetGenderChangedEvent(input)
  }
}
