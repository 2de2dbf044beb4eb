/*
 * Reads the pet's birthday Date from the view model and returns null when none is set.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2
import java.util.Date

internal object BirthDateSelector : f_2<CreatePetViewModel, Date?> {

    override fun c(input: CreatePetViewModel): Date? {
        return input.petBirthday
    }
}
