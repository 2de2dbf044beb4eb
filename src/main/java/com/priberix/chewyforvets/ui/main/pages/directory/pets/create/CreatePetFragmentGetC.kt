/*
 * c returns the view model's petKindNames list unchanged, with no copying or filtering.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentGetC : f_2<CreatePetViewModel, List<String>> {
    override fun c(t: CreatePetViewModel) = t.petKindNames
}
