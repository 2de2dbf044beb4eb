/*
 * Turns a save request plus the current form snapshot into an UpdatePetAction by copying the form
 * fields directly. The event itself is not read. petId comes from the loaded petDetails summary,
 * so it is null unless details were fetched, whatever petId or editPetId hold.
 */
package app.pet5

import app.pet5.SaveRequestedEvent
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2
import pet.UpdatePetAction
import ei.*

object PetFormStateMapper2 : b_2<SaveRequestedEvent, CreatePetViewModel, UpdatePetAction> {
    override fun a(event: SaveRequestedEvent, vm: CreatePetViewModel): UpdatePetAction {
        return UpdatePetAction(
            petId = vm.petDetails?.petSummary?.id,
            clientRemoteId = vm.clientId,
            petName = vm.petName,
            petTypeName = vm.petTypeName,
            petBreedName = vm.petBreedName,
            birthday = vm.petBirthday,
            petGender = vm.petGender,
            isAltered = vm.petAltered,
            petWeight = vm.petWeight,
            preexistingConditions = vm.conditions,
            allergies = vm.allergies,
            medications = vm.medications
        )
    }
}
