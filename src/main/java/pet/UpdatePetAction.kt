/*
 * Holds the fields for updating a pet as one immutable value. It matches CreatePetAction field for
 * field, plus a leading id.
 */
package pet

import allergy.Allergy
import app.medication.CurrentMedication
import condition.PreExistingCondition
import java.util.Date

/**
 * Data class equality and copy cover all twelve fields, including the nullable id.
 */
data class UpdatePetAction(
        val id: String?,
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
