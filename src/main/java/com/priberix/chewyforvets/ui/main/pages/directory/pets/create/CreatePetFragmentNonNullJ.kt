/*
 * c returns petWeight and throws when it is null, so callers must check first.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentNonNullJ : f_2<CreatePetViewModel, String> {
    override fun c(t: CreatePetViewModel) = t.petWeight!!
}
