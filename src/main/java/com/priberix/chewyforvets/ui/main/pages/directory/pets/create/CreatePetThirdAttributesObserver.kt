/*
 * Maps each observed list of Attribute values to Allergy objects with the same name and id, then
 * sends them to the owner fragment's allergiesRelay as one SelectedAllergiesChangedEvent.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import allergy.Allergy
import androidx.lifecycle.Observer
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import app.pet5.PetFormEvent

class CreatePetThirdAttributesObserver(
    private val owner: CreatePetFragmentViewModel
) : Observer<List<Attribute>> {
    override fun onChanged(attributes: List<Attribute>) {
        // isChecked is dropped here, and an empty list still sends an event with no allergies.
        val allergies = attributes.map { Allergy(name = it.name, id = it.id) }
        owner.fragment.allergiesRelay.c(PetFormEvent.SelectedAllergiesChangedEvent(allergies))
    }
}
