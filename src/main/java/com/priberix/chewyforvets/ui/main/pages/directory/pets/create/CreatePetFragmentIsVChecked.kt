/*
 * b returns fetchPetInProgress unchanged, with no check of its own added.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import hi.g_2
import app.pet5.CreatePetViewModel

object CreatePetFragmentIsVChecked : g_2<CreatePetViewModel> {
    override fun b(t: CreatePetViewModel) = t.fetchPetInProgress
}
