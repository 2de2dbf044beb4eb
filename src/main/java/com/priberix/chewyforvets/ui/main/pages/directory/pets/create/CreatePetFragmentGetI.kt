/*
 * c returns petGender as is, so callers must handle a null gender.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentGetI : f_2<CreatePetViewModel, String?> {
    override fun c(t: CreatePetViewModel) = t.petGender
}
