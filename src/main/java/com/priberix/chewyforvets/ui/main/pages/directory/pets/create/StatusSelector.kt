/*
 * Returns the view model's createUpdateInProgress flag as a non-null Boolean.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object StatusSelector : f_2<CreatePetViewModel, Boolean> {

    override fun c(input: CreatePetViewModel): Boolean {
        return input.createUpdateInProgress
    }
}
