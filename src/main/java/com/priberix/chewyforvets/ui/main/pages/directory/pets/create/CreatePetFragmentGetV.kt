/*
 * c returns fetchPetInProgress; CreatePetFragmentIsVChecked returns the same flag through b.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentGetV : f_2<CreatePetViewModel, Boolean> {
    override fun c(t: CreatePetViewModel) = t.fetchPetInProgress
}
