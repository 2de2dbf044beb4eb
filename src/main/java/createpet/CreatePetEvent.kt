package createpet

import allergy.Allergy
import app.medication.CurrentMedication
import app.pet5.PetFormEvent
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model.Attribute
import condition.PreExistingCondition

/**
 * The pet form's events under the names CreatePetFragment sends them by: they are PetFormEvent,
 * which PetFormViewModel reduces. Creating a pet is the form's ScreenOpenedEvent (which clears the
 * missing-field marks and runs the create action), updating one its SaveRequestedEvent. The
 * attribute picker hands back Attribute rows, turned here into the form's medications, conditions
 * and allergies.
 */
object CreatePetEvent {
    typealias SelectedClientChangedEvent = PetFormEvent.SelectedClientChangedEvent
    typealias PetNameChangedEvent = PetFormEvent.PetNameChangedEvent
    typealias PetTypeSelectedEvent = PetFormEvent.SelectedPetTypeChangedEvent
    typealias PetBreedSelectedEvent = PetFormEvent.SelectedPetBreedChangedEvent
    typealias PetGenderSelectedEvent = PetFormEvent.SelectedPetGenderChangedEvent
    typealias PetWeightChangedEvent = PetFormEvent.PetWeightChangedEvent
    typealias AlteredStatusSelected = PetFormEvent.SelectedPetAlteredChangedEvent
    typealias SelectedPetBirthdayChangedEvent = PetFormEvent.SelectedPetBirthdayChangedEvent
    typealias SelectedMedicationsChangedEvent = PetFormEvent.SelectedMedicationsChangedEvent
    typealias SelectedConditionsChangedEvent = PetFormEvent.SelectedConditionsChangedEvent
    typealias SelectedAllergiesChangedEvent = PetFormEvent.SelectedAllergiesChangedEvent

    val CreatePetRequestedEvent: PetFormEvent get() = PetFormEvent.ScreenOpenedEvent
    val UpdatePetRequestedEvent: PetFormEvent get() = PetFormEvent.SaveRequestedEvent

    fun SelectedMedicationsChangedEvent(attributes: List<Attribute>) =
        PetFormEvent.SelectedMedicationsChangedEvent(attributes.map { CurrentMedication(it.name, it.id) })

    fun SelectedConditionsChangedEvent(attributes: List<Attribute>) =
        PetFormEvent.SelectedConditionsChangedEvent(attributes.map { PreExistingCondition(it.name, it.id) })

    fun SelectedAllergiesChangedEvent(attributes: List<Attribute>) =
        PetFormEvent.SelectedAllergiesChangedEvent(attributes.map { Allergy(it.name, it.id) })
}

/**
 * The client chosen on another screen, under the argument names CreatePetFragment passes (the
 * event's own are id and name).
 */
fun CreatePetEvent.SelectedClientChangedEvent(clientId: String, clientFullName: String) =
    PetFormEvent.SelectedClientChangedEvent(clientId, clientFullName)
