/*
 * Accepts the view model only when both petId and clientId are non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object ReadyToSubmitFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petId != null && input.clientId != null
    }
}
