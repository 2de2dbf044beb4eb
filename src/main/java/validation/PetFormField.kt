package validation

/**
 * The pet form's required fields, in the order CreatePetFragment maps them to its inputs.
 */
typealias PetFormField = app.pet4.PetField
