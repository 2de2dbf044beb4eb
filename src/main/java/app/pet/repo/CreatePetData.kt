/*
 * Carries the fields sent when creating a pet. All of them are nullable except weight, and the
 * condition, allergy and medication lists hold data-layer objects.
 */
package app.pet.repo

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.medication2.CurrentMedicationData
import java.util.Date

data class CreatePetData(
    val telroTiaId: String?,
    val name: String?,
    val kind: String?,
    val breed: String?,
    val birthday: Date?,
    val altered: Boolean?,
    val weight: Double,
    val gender: String?,
    val preExistingConditions: List<PreExistingConditionData>?,
    val allergies: List<AllergyData>?,
    val currentMedications: List<CurrentMedicationData>?
)
