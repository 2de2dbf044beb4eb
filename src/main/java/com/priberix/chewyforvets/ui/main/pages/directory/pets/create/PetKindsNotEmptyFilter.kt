/*
 * Accepts the view model only when petKindNames contains at least one entry.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object PetKindsNotEmptyFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petKindNames.isNotEmpty()
    }
}
