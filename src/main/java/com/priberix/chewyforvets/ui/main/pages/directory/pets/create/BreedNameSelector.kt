/*
 * Returns the view model's clientId and throws NullPointerException when clientId is null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object BreedNameSelector : f_2<CreatePetViewModel, String> {

    override fun c(input: CreatePetViewModel): String {
        return input.clientId!!
    }
}
