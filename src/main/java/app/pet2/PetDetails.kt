/*
 * Carries the full record of one pet: its summary, optional prescription summaries and profile
 * values, and the lists of conditions, allergies and medications. Because it is Serializable,
 * every non-null property value must also be serializable at runtime.
 */
package app.pet2

import allergy.Allergy
import app.medication.CurrentMedication
import breed.Breed
import condition.PreExistingCondition
import app.profile.Gender
import java.io.Serializable
import java.util.Date

data class PetDetails(
    val petSummary: PetSummary, val rxSummary: List<PetRxSummary>?,
    val birthday: Date?, val gender: Gender?, val altered: Boolean?,
    val weight: Double?, val breed: Breed?,
    val preExistingConditions: List<PreExistingCondition>, val allergies: List<Allergy>,
    val currentMedications: List<CurrentMedication>
) : Serializable {

    fun withPetSummary(petSummary: PetSummary) : PetDetails {
        return copy(petSummary = petSummary)
    }

}
