/*
 * Returns the PetDetails held by the view model, or null when none have been loaded.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2
import app.pet2.PetDetails

internal object PetProfileSelector : f_2<CreatePetViewModel, PetDetails?> {

    override fun c(input: CreatePetViewModel): PetDetails? {
        return input.petDetails
    }
}
