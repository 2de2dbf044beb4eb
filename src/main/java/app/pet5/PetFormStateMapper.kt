/*
 * Builds the CreatePetAction used when the screen-opened event is handled. It copies the client id
 * and every pet field from the current form state.
 */
package app.pet5

import app.pet5.PetFormEvent.ScreenOpenedEvent
import pet.CreatePetAction
import io.reactivex.rxjava3.functions.BiFunction
import ei.*

object PetFormStateMapper : hi.b_2<ScreenOpenedEvent, CreatePetViewModel, CreatePetAction> {
    // The event argument is never read. Every value comes from the state s, so null or empty
    // fields pass through unchanged.
    override fun a(e: ScreenOpenedEvent, s: CreatePetViewModel): CreatePetAction {
        return CreatePetAction(
                clientId = s.clientId,
                name = s.petName,
                kind = s.petKindName,
                breed = s.petBreedName,
                birthday = s.petBirthday,
                gender = s.petGender,
                altered = s.petAltered,
                weight = s.petWeight,
                conditions = s.conditions,
                allergies = s.allergies,
                medications = s.medications)
    }
}
