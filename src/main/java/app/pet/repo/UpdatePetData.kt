/*
 * Carries the fields for a pet update, every one of them nullable. Conditions, allergies and
 * medications come as lists of their data types, and the birthday comes as a java.util.Date.
 */
package app.pet.repo

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.medication2.CurrentMedicationData
import java.util.Date

data class UpdatePetData(val id: String?, 
                         val telroTiaId: String?,
                         val name: String?, 
                         val kind: String?,
                         val breed: String?, 
                         val birthday: Date?,
                         val altered: Boolean?, 
                         val weight: Double?,
                         val gender: String?, 
                         val preExistingConditions: List<PreExistingConditionData>?,
                         val allergies: List<AllergyData>?,
                         val currentMedications: List<CurrentMedicationData>?)
