/*
 * Defines the events the pet form can emit. Each event carries only the value that changed, and
 * PetFormViewModel's reducer turns it into a copy of the form state. ScreenOpenedEvent and
 * SaveRequestedEvent carry no data.
 */
package app.pet5

import allergy.Allergy
import condition.PreExistingCondition
import app.medication.CurrentMedication
import app.pet3.Kind
import presenter.UiEvent
import java.util.Date

sealed class PetFormEvent : UiEvent {
    object ScreenOpenedEvent : PetFormEvent()

    data class SelectedClientChangedEvent(val id: String, val name: String) : PetFormEvent()

    data class PetNameChangedEvent(val name: String) : PetFormEvent()
    data class PetKindsChangedEvent(val petKinds: List<Kind>) : PetFormEvent()
    data class SelectedPetTypeChangedEvent(val type: String) : PetFormEvent()
    data class SelectedPetBreedChangedEvent(val breed: String) : PetFormEvent()
    data class SelectedPetGenderChangedEvent(val gender: String) : PetFormEvent()
    data class PetWeightChangedEvent(val weight: String) : PetFormEvent()
    /**
     * Holds both the boolean and the label the user picked, so the reducer can store the value and
     * its displayed text together.
     */
    data class SelectedPetAlteredChangedEvent(val altered: Boolean, val alteredResponse: String) : PetFormEvent()
    data class SelectedPetBirthdayChangedEvent(val birthday: Date?) : PetFormEvent()
    /**
     * The three list events are nullable, and the reducer stores the list as given, so a null list
     * replaces the current selection with null rather than with an empty list.
     */
    data class SelectedMedicationsChangedEvent(val medications: List<CurrentMedication>?) : PetFormEvent()
    data class SelectedConditionsChangedEvent(val conditions: List<PreExistingCondition>?) : PetFormEvent()
    data class SelectedAllergiesChangedEvent(val allergies: List<Allergy>?) : PetFormEvent()
    object SaveRequestedEvent : PetFormEvent()
}
