/*
 * Returns petName and throws NullPointerException when it is null; NameNonNullFilter checks that
 * case.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object PetNameStringSelector : f_2<CreatePetViewModel, String> {

    override fun c(input: CreatePetViewModel): String {
        return input.petName!!
    }
}
