/*
 * Accepts the view model only when breedNames has at least one entry and petTypeName is non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object BreedAndSpeciesFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.breedNames.isNotEmpty() && input.petTypeName != null
    }
}
