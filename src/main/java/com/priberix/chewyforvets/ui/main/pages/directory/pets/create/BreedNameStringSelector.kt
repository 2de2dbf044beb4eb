/*
 * Returns petBreedName and throws NullPointerException when it is null; BreedNamePresenceFilter
 * tests that same condition.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object BreedNameStringSelector : f_2<CreatePetViewModel, String> {

    override fun c(input: CreatePetViewModel): String {
        return input.petBreedName!!
    }
}
