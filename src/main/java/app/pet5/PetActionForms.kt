/*
 * Two top-level factories share their names with the CreatePetAction and UpdatePetAction classes.
 * Each takes the pet form's parameter names and forwards every value to the action's named
 * argument, for example clientId to telroTiaId, conditions to preExistingConditions and
 * medications to currentMedications. No parameter has a default, so callers must pass every value,
 * and a null is forwarded unchanged.
 */
package app.pet5

import pet.CreatePetAction
import pet.UpdatePetAction

import allergy.Allergy
import app.medication.CurrentMedication
import condition.PreExistingCondition
import java.util.Date

/*
 * The pet form builds its create and update actions under its own field names; these hand them
 * on to the actions' fields.
 */

@Suppress("LongParameterList")
fun CreatePetAction(
    clientId: String?, name: String?, kind: String?, breed: String?, birthday: Date?,
    gender: String?, altered: Boolean?, weight: String?,
    conditions: List<PreExistingCondition>?, allergies: List<Allergy>?,
    medications: List<CurrentMedication>?
) = CreatePetAction(
    telroTiaId = clientId, name = name, kind = kind, breed = breed, birthday = birthday,
    gender = gender, altered = altered, weight = weight, preExistingConditions = conditions,
    allergies = allergies, currentMedications = medications)

/**
 * The update also passes petId as id, and renames clientRemoteId, petTypeName, petBreedName,
 * isAltered and petWeight to the action's telroTiaId, kind, breed, altered and weight.
 */
@Suppress("LongParameterList")
fun UpdatePetAction(
    petId: String?, clientRemoteId: String?, petName: String?, petTypeName: String?,
    petBreedName: String?, birthday: Date?, petGender: String?, isAltered: Boolean?,
    petWeight: String?, preexistingConditions: List<PreExistingCondition>?,
    allergies: List<Allergy>?, medications: List<CurrentMedication>?
) = UpdatePetAction(
    id = petId, telroTiaId = clientRemoteId, name = petName, kind = petTypeName,
    breed = petBreedName, birthday = birthday, gender = petGender, altered = isAltered,
    weight = petWeight, preExistingConditions = preexistingConditions, allergies = allergies,
    currentMedications = medications)
