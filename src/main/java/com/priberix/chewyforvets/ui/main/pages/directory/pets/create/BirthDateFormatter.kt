/*
 * Returns AppHelpers.formatDate(petBirthday, 3) and throws NullPointerException if either the
 * birthday or the result is null, the case BirthDateFilter rejects.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2
import app.support.AppHelpers

internal object BirthDateFormatter : f_2<CreatePetViewModel, String> {

    override fun c(input: CreatePetViewModel): String {
        return input.petBirthday?.let {
            AppHelpers.formatDate(it, 3)
        }!!
    }
}
