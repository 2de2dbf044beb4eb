/*
 * c returns a two-item list, petAlteredYes first and then petAlteredNo, and either item may be
 * null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.f_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentJoinKL : f_2<CreatePetViewModel, List<String?>> {
    override fun c(t: CreatePetViewModel) =
        listOf(t.petAlteredYes, t.petAlteredNo)
}
