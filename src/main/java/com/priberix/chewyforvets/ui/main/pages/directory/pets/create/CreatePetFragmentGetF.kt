/*
 * c returns the view model's petBreedName as a non-null String, passed straight through.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentGetF : f_2<CreatePetViewModel, String> {
    override fun c(t: CreatePetViewModel) = t.petBreedName
}
