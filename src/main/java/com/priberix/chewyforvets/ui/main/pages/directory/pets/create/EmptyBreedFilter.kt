/*
 * Accepts the view model only when petId and editPetId are both null and clientId is non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object EmptyBreedFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petId == null && input.editPetId == null && input.clientId != null
    }
}
