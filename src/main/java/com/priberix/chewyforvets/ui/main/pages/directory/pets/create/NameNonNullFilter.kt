/*
 * Accepts the view model only when petName is non-null, as PetNameStringSelector requires.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object NameNonNullFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petName != null
    }
}
