/*
 * c returns petAlteredResponse and throws if it is null; CreatePetFragmentHasM tests the same
 * field.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentNonNullM : f_2<CreatePetViewModel, String> {
    override fun c(t: CreatePetViewModel) = t.petAlteredResponse!!
}
