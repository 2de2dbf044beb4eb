/*
 * Full record for one pet: its summary, its prescription summaries and its health profile,
 * covering birthday, gender, weight, breed, conditions, allergies and medications. Every field is
 * nullable, so readers must handle absent data.
 */
package app.pet.model

import gender.Gender
import breed2.BreedData
import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.medication2.CurrentMedicationData
import java.util.Date

data class PetDetailsData(
    val petSummaryData: PetSummaryData?,
    val rxSummaryData: List<PetRxSummaryData>?,
    val birthday: Date?,
    val gender: Gender?,
    val altered: Boolean?,
    val weight: Double?,
    val breed: BreedData?,
    val preExistingConditions: List<PreExistingConditionData>?,
    val allergies: List<AllergyData>?,
    val currentMedications: List<CurrentMedicationData>?
)
