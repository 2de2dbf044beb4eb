/*
 * Wraps the selected pet type string in a SelectedPetTypeChangedEvent without checking or changing
 * it.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.PetFormEvent
import hi.f_2

internal object PetTypeEventMapper : f_2<String, PetFormEvent.SelectedPetTypeChangedEvent> {

    override fun c(input: String): PetFormEvent.SelectedPetTypeChangedEvent {
        return PetFormEvent.SelectedPetTypeChangedEvent(input)
    }
}
