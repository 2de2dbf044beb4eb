/*
 * Ignores the ResetEvent and returns the view model's clientId, throwing NullPointerException when
 * clientId is null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.base.Event
import app.pet5.CreatePetViewModel
import hi.b_2

internal object SpeciesNameCombiner : b_2<Event.ResetEvent, CreatePetViewModel, String> {

    override fun a(left: Event.ResetEvent, right: CreatePetViewModel): String {
        return right.clientId!!
    }
}
