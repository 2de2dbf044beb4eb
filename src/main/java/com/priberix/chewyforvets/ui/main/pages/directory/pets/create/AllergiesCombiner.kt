/*
 * Ignores the incoming event and returns the view model's allergies list as it is, which may be
 * null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.b_2

internal object AllergiesCombiner : b_2<Any, CreatePetViewModel, List<String>?> {

  override fun a(event: Any, vm: CreatePetViewModel): List<String>? {
    return vm.allergies
  }
}
