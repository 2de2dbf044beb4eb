/*
 * Accepts the view model only when petBreedName is set, which is what BreedNameStringSelector
 * needs before it reads that field.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object BreedNamePresenceFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petBreedName != null
    }
}
