/*
 * Accepts the view model when missingFields is non-null, even if the list is empty, so
 * OptionListSelector's non-null read succeeds.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.g_2

internal object MissingFieldsPresenceFilter : g_2<CreatePetViewModel> {

    override fun b(input: CreatePetViewModel): Boolean {
        return input.missingFields != null
    }
}
