/*
 * Returns the weight as raw, unparsed text and passes null through unchanged.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object WeightSelector : f_2<CreatePetViewModel, String?> {

    override fun c(input: CreatePetViewModel): String? {
        return input.petWeight
    }
}
