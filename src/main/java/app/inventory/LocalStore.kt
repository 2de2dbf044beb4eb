package app.inventory

import allergy.Allergy
import app.medication.CurrentMedication
import app.pet2.PetCountable
import app.pet2.PetSummary
import app.pet3.Kind
import condition.PreExistingCondition
import ei.a_2
import ei.e
import ei.p_2

/**
 * Cached pet data. observe* return streams, save* and replace* return nothing, and clear* return
 * a_2 that callers can wait on.
 */
interface LocalStore {

    fun observePetCountable(): e<PetCountable>

    fun savePetCountable(petCountable: PetCountable)

    fun clearPetCountable(): a_2

    fun observeCurrentMedications(): e<List<CurrentMedication>>

    fun saveAllergies(list: List<Allergy>)

    fun replaceCurrentMedications(list: List<CurrentMedication>)

    fun clearCurrentMedications(): a_2

    fun observePreExistingConditions(): e<List<PreExistingCondition>>

    fun savePreExistingConditions(list: List<PreExistingCondition>)

    fun observePetKinds(): e<List<Kind>>

    fun savePetKinds(list: List<Kind>)

    fun clearPetKinds(): a_2

    fun observeAllergies(): e<List<Allergy>>

    fun clearAllergies(): a_2

    fun clearPreExistingConditions(): a_2

    /**
     * fetch and refresh both map one PetSummary to a PetCountable; callers pick by name.
     */
    fun fetchPetCountable(petSummary: PetSummary): p_2<PetCountable>

    fun refreshPetCountable(summary: PetSummary): p_2<PetCountable>
}
