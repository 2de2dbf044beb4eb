/*
 * Accepts the view model only when petGender is set, which is what GenderValueSelector needs
 * before it reads that field.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object GenderPresenceFilter : g_2<CreatePetViewModel> {

  override fun b(input: CreatePetViewModel): Boolean {
    return input.petGender != null
  }
}
