/*
 * Wraps the selected breed string in a SelectedPetBreedChangedEvent without checking or changing
 * it.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.PetFormEvent
import hi.f_2

internal object PetBreedEventMapper : f_2<String, PetFormEvent.SelectedPetBreedChangedEvent> {

    override fun c(input: String): PetFormEvent.SelectedPetBreedChangedEvent {
        return PetFormEvent.SelectedPetBreedChangedEvent(input)
    }
}
