/*
 * Holds the fields for creating a pet as one immutable value. Every field is nullable, so any of
 * them may be absent.
 */
package pet

import allergy.Allergy
import app.medication.CurrentMedication
import condition.PreExistingCondition
import java.util.Date

/**
 * Unlike UpdatePetAction, it has no id. The birthday is a java.util.Date and the weight is a
 * String.
 */
data class CreatePetAction(
        val telroTiaId: String?,
        val name: String?,
        val kind: String?,
        val breed: String?,
        val birthday: Date?,
        val gender: String?,
        val altered: Boolean?,
        val weight: String?,
        val preExistingConditions: List<PreExistingCondition>?,
        val allergies: List<Allergy>?,
        val currentMedications: List<CurrentMedication>?
)
