/*
 * Accepts the view model when editPetId is null, or when editPetId is set and petDetails is
 * already loaded.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object NoBreedLinkedFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.editPetId == null || input.petDetails != null
    }
}
