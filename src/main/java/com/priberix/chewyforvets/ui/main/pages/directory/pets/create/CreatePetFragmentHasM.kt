/*
 * b is true whenever petAlteredResponse holds any non-null value, empty strings included.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.g_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentHasM : g_2<CreatePetViewModel> {
    override fun b(t: CreatePetViewModel) = t.petAlteredResponse != null
}
