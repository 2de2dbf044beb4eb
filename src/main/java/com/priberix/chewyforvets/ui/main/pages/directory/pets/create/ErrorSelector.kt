/*
 * Returns the view model's error value, which can be of any type, or null when none is set.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object ErrorSelector : f_2<CreatePetViewModel, Any?> {

    override fun c(input: CreatePetViewModel): Any? {
        return input.error
    }
}
