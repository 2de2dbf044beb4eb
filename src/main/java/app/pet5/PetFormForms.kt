package app.pet5

import allergy.Allergy
import app.medication.CurrentMedication
import app.pet2.PetDetails
import app.pet2.PetInteractor
import app.pet3.Kind
import app.pet4.PetField
import app.pet4.PetState
import app.telrotia.TelroTiaData
import app.telrotia.displayName
import condition.PreExistingCondition
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

/*
 * PetFormViewModel names the form's state, the interactor and their parts by other names than
 * they carry; these hand those names on.
 */

typealias SaveRequestedEvent = PetFormEvent.SaveRequestedEvent

/** The pet kinds with their breeds. */
val PetInteractor.petKinds: Flowable<List<Kind>>
    get() = pets

/** Loads the pet being edited. */
fun PetInteractor.fetchPet(id: String): Flowable<PetState> = getPet(id)

/** Saves an edited pet (UpdatePetAction). */
val PetInteractor.saveTransformer: PetInteractor.UpdateTransformer
    get() = updateTransformer

/** The chosen kind's name. */
val CreatePetViewModel.petKindName: String?
    get() = petTypeName

fun TelroTiaData.name(): String = displayName()

/**
 * The form's state under the presenter's names: isLoading is a create or update in progress,
 * petUpdateId the saved pet's id, editedPetName the id of the pet being edited, petMissingFields
 * the required fields left empty and throwable the last failure. hasError has no place in the
 * state; the failure itself is kept.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun CreatePetViewModel(
    clientId: String?, clientName: String?, petName: String?, petKinds: List<Kind>?,
    petKindName: String?, petBreedName: String?, petGenderMale: String?, petGenderFemale: String?,
    petGender: String?, petWeight: String?, petAlteredYes: String?, petAlteredNo: String?,
    petAlteredResponse: String?, petAltered: Boolean?, petBirthday: Date?,
    medications: List<CurrentMedication>, conditions: List<PreExistingCondition>, allergies: List<Allergy>,
    isLoading: Boolean, petUpdateId: String?, editedPetName: String?, hasError: Boolean,
    petDetails: PetDetails?, petMissingFields: List<PetField>?, throwable: PetState.PetError?
) = CreatePetViewModel(
    clientId = clientId, clientName = clientName, petName = petName, petKinds = petKinds,
    petTypeName = petKindName, petBreedName = petBreedName,
    petGenderMale = petGenderMale.orEmpty(), petGenderFemale = petGenderFemale.orEmpty(),
    petGender = petGender, petWeight = petWeight,
    petAlteredYes = petAlteredYes.orEmpty(), petAlteredNo = petAlteredNo.orEmpty(),
    petAlteredResponse = petAlteredResponse, petAltered = petAltered, petBirthday = petBirthday,
    medications = medications, conditions = conditions, allergies = allergies,
    createUpdateInProgress = isLoading, petId = petUpdateId, editPetId = editedPetName,
    fetchPetInProgress = false, petDetails = petDetails, missingFields = petMissingFields,
    error = throwable)

/**
 * copy under the presenter's names (see the factory above). A null medication, condition or
 * allergy list clears the list.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun CreatePetViewModel.copy(
    clientId: String? = this.clientId, clientName: String? = this.clientName,
    petName: String? = this.petName, petKinds: List<Kind>? = this.petKinds,
    petKindName: String? = this.petTypeName, petBreedName: String? = this.petBreedName,
    petGender: String? = this.petGender, petWeight: String? = this.petWeight,
    petAltered: Boolean? = this.petAltered, petAlteredResponse: String? = this.petAlteredResponse,
    petBirthday: Date? = this.petBirthday,
    medications: List<CurrentMedication>? = this.medications,
    conditions: List<PreExistingCondition>? = this.conditions,
    allergies: List<Allergy>? = this.allergies,
    isLoading: Boolean = this.createUpdateInProgress, petUpdateId: String? = this.petId,
    hasError: Boolean = false, throwable: PetState.PetError? = this.error,
    petMissingFields: List<PetField>? = this.missingFields, petDetails: PetDetails? = this.petDetails
) = copy(
    clientId = clientId, clientName = clientName, petName = petName, petKinds = petKinds,
    petTypeName = petKindName, petBreedName = petBreedName, petGender = petGender,
    petWeight = petWeight, petAltered = petAltered, petAlteredResponse = petAlteredResponse,
    petBirthday = petBirthday, medications = medications.orEmpty(),
    conditions = conditions.orEmpty(), allergies = allergies.orEmpty(),
    createUpdateInProgress = isLoading, petId = petUpdateId, error = throwable,
    missingFields = petMissingFields, petDetails = petDetails)
