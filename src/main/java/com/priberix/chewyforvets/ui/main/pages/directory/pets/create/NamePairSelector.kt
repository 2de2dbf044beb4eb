/*
 * Builds a two-element list through ListUtil.listOf, with petGenderMale first and petGenderFemale
 * second; either element may be null.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2
import utils.ListUtil

internal object NamePairSelector : f_2<CreatePetViewModel, List<String?>> {

    override fun c(input: CreatePetViewModel): List<String?> {
        return ListUtil.listOf(input.petGenderMale, input.petGenderFemale)
    }
}
