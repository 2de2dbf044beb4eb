package createpet

/**
 * The pet form's presenter as CreatePetFragment names it.
 */
typealias CreatePetFragmentPresenter = app.pet5.PetFormViewModel
