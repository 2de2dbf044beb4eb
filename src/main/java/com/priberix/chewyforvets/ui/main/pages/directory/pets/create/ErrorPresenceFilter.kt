/*
 * Accepts the view model only when its error field holds a value.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object ErrorPresenceFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.error != null
    }
}
