/*
 * b is true whenever petDetails is non-null, whatever its contents are.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.g_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentHasW : g_2<CreatePetViewModel> {
    override fun b(t: CreatePetViewModel) = t.petDetails != null
}
