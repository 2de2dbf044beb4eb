/*
 * Returns the view model's petTypeName as it is, so a null value passes through.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object BreedIdValueSelector : f_2<CreatePetViewModel, String?> {

    override fun c(input: CreatePetViewModel): String? {
        return input.petTypeName
    }
}
