/*
 * Models each stage of fetching, creating and updating pets as one state; successes carry pet
 * data, while PetError and FetchPetError carry the Throwable.
 */
package app.pet4

import app.pet2.PetCountable
import app.pet2.PetDetails

sealed class PetState {
    object Loading : PetState()
    object Idle : PetState()
    data class FetchPetsSuccess(val petCountable: PetCountable) : PetState()
    data class FetchPetSuccess(val petDetails: PetDetails) : PetState()
    data class CreatePetSuccess(val pet: PetDetails) : PetState()
    data class UpdatePetSuccess(val pet: PetDetails) : PetState()
    data class PetError(val error: Throwable) : PetState() {
        /**
         * Prints as Error(...) instead of the default PetError(...) form.
         */
        override fun toString(): String = "Error(error=$error)"
    }
    object Cleared : PetState()
    object UpdatePetStarted : PetState()
    object FetchPetsStarted : PetState()
    object FetchPetStarted : PetState()
    object CreatePetStarted : PetState()
    /**
     * The field list is nullable, so consumers must handle null too.
     */
    data class MissingFieldsError(val fields: List<PetField>?) : PetState()
    /**
     * Loading the pet to edit failed.
     */
    data class FetchPetError(val error: Throwable) : PetState()
}
