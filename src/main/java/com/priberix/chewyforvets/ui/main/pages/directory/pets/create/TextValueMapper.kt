/*
 * Copies the CharSequence into a String and wraps it in a PetNameChangedEvent; empty text gives an
 * empty name.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.PetFormEvent
import hi.f_2

internal object TextValueMapper : f_2<CharSequence, PetFormEvent.PetNameChangedEvent> {

    override fun c(input: CharSequence): PetFormEvent.PetNameChangedEvent {
        return PetFormEvent.PetNameChangedEvent(input.toString())
    }
}
