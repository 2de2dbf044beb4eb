/*
 * Returns petName as it is, so a null name passes through.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object PetNameValueSelector : f_2<CreatePetViewModel, String?> {

    override fun c(input: CreatePetViewModel): String? {
        return input.petName
    }
}
