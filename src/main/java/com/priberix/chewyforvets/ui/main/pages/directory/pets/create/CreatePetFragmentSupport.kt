package com.priberix.chewyforvets.ui.main.pages.directory.pets.create

import app.analytics.AnalyticsEvent
import app.base.BaseFragment
import app.base.Event
import app.medication.CurrentMedication
import app.pet2.PetDetails
import app.pet4.PetField
import app.pet4.PetState
import app.pet5.CreatePetViewModel
import app.tracking.EventDispatcher
import app.zip.DateFormatter
import androidx.navigation.NavController
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Flowable
import presenter.Presenter
import presenter.UiEvent

/*
 * The pet form's state under the names CreatePetFragment reads, taken from the form's
 * CreatePetViewModel the way its selectors and filters in this package read it.
 */

/** The presenter's states, the latest first. */
val <T, U : Any> Presenter<T, U>.states: Flowable<U>
    get() = stateSubject

/** Kind names for the type picker, once the kinds have loaded. */
val CreatePetViewModel.petTypes: List<String>?
    get() = petKinds?.let { petKindNames.filterNotNull() }

val CreatePetViewModel.petType: String?
    get() = petTypeName

/** Breeds of the chosen kind, once a kind is chosen. */
val CreatePetViewModel.petBreeds: List<String>?
    get() = if (petTypeName != null) breedNames else null

val CreatePetViewModel.petBreed: String?
    get() = petBreedName

/** Male first, then female. */
val CreatePetViewModel.petGenders: List<String>
    get() = listOf(petGenderMale, petGenderFemale)

/** Yes first, then no. */
val CreatePetViewModel.alteredResponses: List<String>
    get() = listOf(petAlteredYes, petAlteredNo)

val CreatePetViewModel.altered: String?
    get() = petAlteredResponse

/** The birthday as the form shows it ("MMM d, yyyy"). */
val CreatePetViewModel.birthday: String?
    get() = petBirthday?.let { DateFormatter.formatDate(it, 3) }

val CreatePetViewModel.fetchingPet: Boolean
    get() = fetchPetInProgress

/** The pet being edited, once loaded. */
val CreatePetViewModel.pet: PetDetails?
    get() = petDetails

val CreatePetViewModel.inProgress: Boolean
    get() = createUpdateInProgress

/** The id of the pet just created or updated. */
val CreatePetViewModel.savedPetId: String?
    get() = petId

/**
 * Editing: something differs from the loaded pet. Adding: no required field is marked missing.
 */
val CreatePetViewModel.saveEnabled: Boolean
    get() = IsDirtyFilter.apply(this)

val CreatePetViewModel.fieldErrors: List<PetField>
    get() = missingFields ?: emptyList()

val PetState.PetError.throwable: Throwable
    get() = error

val CurrentMedication.id: Int?
    get() = medicationId

/*
 * The base fragment's helpers under the names CreatePetFragment calls.
 */

fun BaseFragment.getNavController(): NavController = navController

fun BaseFragment.showErrorMessage(message: String?) = showAlert(message)

/** Turns back navigation on or off (off while a save runs). */
fun BaseFragment.setNavigationEnabled(enabled: Boolean) = setBackEnabled(enabled)

/** Drops the presenter kept under key in the activity's presenter store. */
fun BaseFragment.releasePresenter(key: String) {
    (activity as? MainActivity)?.removePresenter(key)
}

/** Toolbar back presses (navigateBack). */
fun BaseFragment.backPresses(): Flowable<Event.ResetEvent> = observeMainEvents()

/** The base fragment's own events: the error alert's dismissal. */
val BaseFragment.baseEvents: Flowable<out UiEvent>
    get() = dismissEvents

/** Tracks a named view of this screen. */
fun EventDispatcher.track(name: String) = track(AnalyticsEvent.ScreenViewedEvent(name))
