/*
 * Names the pet form fields that MissingFieldsError reports as absent.
 */
package app.pet4

enum class PetField {
    PET_NAME,
    PET_KIND,
    PET_BREED,
    PET_GENDER,
    PET_WEIGHT,
    PET_BIRTHDAY
}
