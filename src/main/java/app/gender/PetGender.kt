package app.gender

/**
 * A pet's gender as the pet form's presenter names it.
 */
typealias PetGender = app.profile.Gender
