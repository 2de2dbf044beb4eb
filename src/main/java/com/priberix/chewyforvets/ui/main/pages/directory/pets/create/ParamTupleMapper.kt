/*
 * Packs medications, conditions and allergies into a Triple in that order, as first, second and
 * third; any slot may be null and is passed through unchanged.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.pet5.CreatePetViewModel
import hi.f_2

internal object ParamTupleMapper : f_2<CreatePetViewModel, Triple<List<String>?, List<String>?, List<String>?>> {

    override fun c(input: CreatePetViewModel): Triple<List<String>?, List<String>?, List<String>?> {
        return Triple<List<String>?, List<String>?, List<String>?>(
            input.medications,
            input.conditions,
            input.allergies
        )
    }
}
