/*
 * Turns each observed list of Attribute values into CurrentMedication objects with the same name
 * and id, and sends them to the owner fragment's medicationsRelay as one
 * SelectedMedicationsChangedEvent.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import androidx.lifecycle.Observer
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import app.medication.CurrentMedication
import app.pet5.PetFormEvent

class CreatePetFirstAttributesObserver(
    private val owner: CreatePetFragmentViewModel
) : Observer<List<Attribute>> {
    override fun onChanged(attributes: List<Attribute>) {
        // isChecked is not carried over, and an empty list still sends an event with no
        // medications.
        val medications = attributes.map { CurrentMedication(name = it.name, id = it.id) }
        owner.fragment.medicationsRelay.c(PetFormEvent.SelectedMedicationsChangedEvent(medications))
    }
}
