/*
 * Accepts the view model when petWeight is non-null; an empty or blank string still passes.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object WeightPresenceFilter : g_2<CreatePetViewModel> {

  override fun b(input: CreatePetViewModel): Boolean {
      return input.petWeight != null
  }
}
