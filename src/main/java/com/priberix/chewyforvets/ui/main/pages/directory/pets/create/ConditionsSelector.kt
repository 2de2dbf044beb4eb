/*
 * Reads the conditions list from the view model and passes a null list through unchanged.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object ConditionsSelector : f_2<CreatePetViewModel, List<String>?> {

    override fun c(input: CreatePetViewModel): List<String>? {
        return input.conditions
    }
}
