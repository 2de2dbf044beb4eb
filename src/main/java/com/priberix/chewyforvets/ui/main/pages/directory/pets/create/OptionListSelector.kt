/*
 * Returns the missingFields list of PetField and throws NullPointerException when it is null, the
 * case MissingFieldsPresenceFilter rejects.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2
import app.pet4.PetField

internal object OptionListSelector : f_2<CreatePetViewModel, List<PetField>> {

    override fun c(input: CreatePetViewModel): List<PetField> {
        return input.missingFields!!
    }
}
