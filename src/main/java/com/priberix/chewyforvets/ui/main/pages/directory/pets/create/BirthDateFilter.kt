/*
 * Accepts the view model only when petBirthday is set and AppHelpers.formatDate(it, 3) returns a
 * non-null string.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2
import app.support.AppHelpers

internal object BirthDateFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.petBirthday?.let {
            AppHelpers.formatDate(it, 3)
        } != null
    }
}
