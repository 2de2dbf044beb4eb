/*
 * Drives the pet create and edit form as a presenter whose state is CreatePetViewModel. The
 * starting intents are the pet kinds list and, when a pet name was given, the fetched pet, both
 * supplied by PetInteractor. PetFormReducer handles UI events and PetState results alike,
 * returning a copied state for each one. Screen-opened and save-requested events are also paired
 * with the current state through the two state mappers and handed to the interactor's action and
 * save transformers. Localized gender and yes/no labels stay in the state so the reducer can turn
 * stored enums and booleans into display text.
 */
package app.pet5

import app.error.ErrorEvent.EMPTY
import app.gender.PetGender
import app.pet2.PetInteractor
import app.pet3.Kind
import app.pet4.PetField
import app.pet4.PetState
import app.pet5.PetFormEvent.PetKindsChangedEvent
import app.pet5.PetFormEvent.PetNameChangedEvent
import app.pet5.PetFormEvent.PetWeightChangedEvent
import app.pet5.PetFormEvent.SaveRequestedEvent
import app.pet5.PetFormEvent.ScreenOpenedEvent
import app.pet5.PetFormEvent.SelectedAllergiesChangedEvent
import app.pet5.PetFormEvent.SelectedClientChangedEvent
import app.pet5.PetFormEvent.SelectedConditionsChangedEvent
import app.pet5.PetFormEvent.SelectedMedicationsChangedEvent
import app.pet5.PetFormEvent.SelectedPetAlteredChangedEvent
import app.pet5.PetFormEvent.SelectedPetBirthdayChangedEvent
import app.pet5.PetFormEvent.SelectedPetBreedChangedEvent
import app.pet5.PetFormEvent.SelectedPetGenderChangedEvent
import app.pet5.PetFormEvent.SelectedPetTypeChangedEvent
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import presenter.Presenter
import java.text.DecimalFormat
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import ei.*

class PetFormViewModel(val petManager: PetInteractor, val petGenderMale: String?, val petGenderFemale: String?, val petAlteredYes: String?, val petAlteredNo: String?, val petName: String?, val user: User?) : Presenter<Any, CreatePetViewModel>() {
    init {
        // Runs during construction, after all constructor properties are assigned.
        bind()
    }

    override fun intents(): ei.e<Any> {
        // With no petName, the only starting intent is the kinds list. With a petName, the kinds
        // list is combined with fetchPet(petName), so the form is also filled from the existing
        // pet.
        return if (petName != null) ei.e.y(petManager.petKinds.x(PetKindsMapper), petManager.fetchPet(petName))
        else petManager.petKinds.x(PetKindsMapper)
    }

    // The client comes from user, and every pet field starts null. The three lists start empty
    // rather than null. The localized labels are copied in for later lookups, and editedPetName
    // keeps the constructor's petName.
    override fun initialState(): CreatePetViewModel {
        val clientName = user?.fullName
        val clientId = user?.id
        return CreatePetViewModel(clientId = clientId, clientName = clientName,
                petName = null, petKinds = null,
                petKindName = null, petBreedName = null,
                petGenderMale = petGenderMale, petGenderFemale = petGenderFemale,
                petGender = null, petWeight = null,
                petAlteredYes = petAlteredYes, petAlteredNo = petAlteredNo,
                petAlteredResponse = null, petAltered = null, petBirthday = null,
                medications = listOf(), conditions = listOf(), allergies = listOf(),
                isLoading = false, petUpdateId = null, editedPetName = petName,
                hasError = false, petDetails = null, petMissingFields = null, throwable = null)
    }

    override fun reducer(): hi.b_2<CreatePetViewModel, Any, CreatePetViewModel> {
        return PetFormReducer
    }

    // On the shared event stream, ScreenOpenedEvent is routed with stateSubject and
    // PetFormStateMapper to actionTransformer, and SaveRequestedEvent with PetFormStateMapper2 to
    // saveTransformer. The shared stream itself is kept as one of the inputs.
    override fun effectTransformer(): ei.i_2<Any, Any> {
        return ei.i_2 { events: ei.e<Any> ->
            events.E(hi.f_2 { shared: ei.e<Any> ->
                ei.e.B(shared,
                        shared.D(ScreenOpenedEvent::class.java)
                                .M(stateSubject, PetFormStateMapper)
                                .f(petManager.actionTransformer),
                        shared.D(SaveRequestedEvent::class.java)
                                .M(stateSubject, PetFormStateMapper2)
                                .f(petManager.saveTransformer))
            })
        }
    }



    // Wraps the kinds list from PetInteractor in a PetKindsChangedEvent, so the reducer can handle
    // it like any other event.
    object PetKindsMapper : hi.f_2<List<Kind>, PetFormEvent> {
        override fun c(o: List<Kind>): PetFormEvent {
            return PetFormEvent.PetKindsChangedEvent(o)
        }
    }


    object PetFormReducer : hi.b_2<CreatePetViewModel, Any, CreatePetViewModel> {
        /**
         * Pure and stateless: every branch returns state.copy(...) or the same state. Unrecognized
         * events fall through to the else branch unchanged.
         */
        override fun a(state: CreatePetViewModel, event: Any): CreatePetViewModel {
            return when (event) {
                is PetKindsChangedEvent -> {
                    state.copy(petKinds = event.petKinds)
                }
                is SelectedClientChangedEvent -> {
                    state.copy(clientId = event.id, clientName = event.name)
                }
                is PetNameChangedEvent -> {
                    // Each edited required field is passed to state.withoutMissingField, so
                    // earlier validation markers are recomputed as the user fills them in.
                    state.copy(petName = event.name, petMissingFields = state.withoutMissingField(PetField.PET_NAME))
                }
                is SelectedPetTypeChangedEvent -> {
                    // A breed belongs to a kind. Changing the kind from "Dog" to "Cat" clears the
                    // breed to "", while picking "Dog" again keeps the current breed.
                    val unchanged = state.petKindName == event.type
                    state.copy(petKindName = event.type,
                            petBreedName =  if (unchanged) state.petBreedName else "",
                            petMissingFields = state.withoutMissingField(PetField.PET_KIND))
                }
                is SelectedPetBreedChangedEvent -> {
                    state.copy(petBreedName = event.breed, petMissingFields = state.withoutMissingField(PetField.PET_BREED))
                }
                is SelectedPetGenderChangedEvent -> {
                    state.copy(petGender = event.gender, petMissingFields = state.withoutMissingField(PetField.PET_GENDER))
                }
                is PetWeightChangedEvent -> {
                    state.copy(petWeight = event.weight, petMissingFields = state.withoutMissingField(PetField.PET_WEIGHT))
                }
                is SelectedPetAlteredChangedEvent -> {
                    // Unlike the other pickers, this branch does not touch petMissingFields.
                    state.copy(petAltered = event.altered, petAlteredResponse = event.alteredResponse)
                }
                is SelectedPetBirthdayChangedEvent -> {
                    state.copy(petBirthday = event.birthday, petMissingFields = state.withoutMissingField(PetField.PET_BIRTHDAY))
                }
                is SelectedMedicationsChangedEvent -> {
                    state.copy(medications = event.medications)
                }
                is SelectedConditionsChangedEvent -> {
                    state.copy(conditions = event.conditions)
                }
                is SelectedAllergiesChangedEvent -> {
                    state.copy(allergies = event.allergies)
                }
                is ScreenOpenedEvent -> {
                    // Clears any earlier missing-field list when the screen opens.
                    state.copy(petMissingFields = null)
                }
                is PetState.FetchPetsStarted -> {
                    state.copy(isLoading = true)
                }
                is PetState.CreatePetSuccess -> {
                    // Stores the new pet's id in petUpdateId and turns off loading.
                    state.copy(isLoading = false, petUpdateId = event.pet.petSummary.id)
                }
                is PetState.UpdatePetStarted -> {
                    state.copy(isLoading = true)
                }
                is PetState.PetError -> {
                    // The error event itself is stored as throwable and stays there until an EMPTY
                    // event clears it.
                    state.copy(isLoading = false, hasError = true, throwable = event)
                }
                is PetState.FetchPetError -> {
                    // Sets hasError but leaves isLoading as it was.
                    state.copy(hasError = true)
                }
                is PetState.FetchPetSuccess -> {
                    // Fills the whole form from the fetched pet. The owner supplies the client id
                    // and name, either of which can be null when there is no owner.
                    val petDetails = event.petDetails
                    val parent = petDetails.petSummary.telroTia
                    val clientId = parent?.id
                    val clientName = parent?.name()
                    val petName = petDetails.petSummary.name
                    val kind = petDetails.petSummary.kind?.name
                    val breed = petDetails.petSummary.breed?.name
                    val gender = petDetails.gender
                    // Stores the localized label rather than the enum. For example, MALE becomes
                    // state.petGenderMale, so the value matches what the gender picker shows. Any
                    // other gender value gives null.
                    val petGender = when (gender) {
                        PetGender.MALE -> state.petGenderMale
                        PetGender.FEMALE -> state.petGenderFemale
                        else -> null
                    }
                    // "0.##" keeps at most two decimals and drops trailing zeros. For example,
                    // 12.0 gives "12", 12.5 gives "12.5" and 7.456 gives "7.46". The decimal
                    // separator follows the default locale.
                    val df = DecimalFormat("0.##")
                    val weight = df.format(petDetails.petSummary.weight).toString()
                    val altered = petDetails.altered
                    // A nullable Boolean becomes the yes or no label, and null stays null, while
                    // petAltered keeps the raw Boolean.
                    val petAltered: String? = when (altered) {
                        true -> state.petAlteredYes
                        false -> state.petAlteredNo
                        else -> null
                    }
                    // Clears hasError but leaves isLoading and petMissingFields untouched.
                    state.copy(
                            clientId = clientId, clientName = clientName,
                            petName = petName, petKindName = kind,
                            petBreedName = breed, petWeight = weight,
                            petGender = petGender, petAltered = altered,
                            petAlteredResponse = petAltered, petBirthday = petDetails.birthday,
                            medications = petDetails.currentMedications,
                            conditions = petDetails.preExistingConditions,
                            allergies = petDetails.allergies,
                            hasError = false,
                            petDetails = petDetails)
                }
                is PetState.UpdatePetSuccess -> {
                    // Handled the same way as a created pet: petUpdateId takes the saved pet's id.
                    state.copy(isLoading = false, petUpdateId = event.pet.petSummary.id)
                }
                is PetState.MissingFieldsError -> {
                    // Replaces the missing-field list with the fields reported by validation.
                    state.copy(petMissingFields = event.fields)
                }
                is EMPTY -> {
                    // Clears a stored error so it is not handled again.
                    state.copy(throwable = null)
                }
                else -> {
                    state
                }
            }
        }
    }
}
