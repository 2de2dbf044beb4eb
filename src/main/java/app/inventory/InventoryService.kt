package app.inventory

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.medication2.CurrentMedicationData
import app.pet.model.PetDetailsData
import app.pet.model.PetListItem
import app.pet.model.PetRxPrescriptionsData
import app.pet.repo.CreatePetData
import app.pet.repo.UpdatePetData
import ei.p_2
import result.Result

/**
 * Remote pet operations. Every call except addEntry wraps its answer in a Result.
 */
interface InventoryService {

    fun getPetDetails(id: String): p_2<Result<PetDetailsData>>

    fun getPetRxPrescriptions(id: String): p_2<Result<PetRxPrescriptionsData>>

    /**
     * Create and update both answer with the full pet details, so callers need no extra fetch.
     */
    fun createPet(input: CreatePetData): p_2<Result<PetDetailsData>>

    fun updatePet(updateInput: UpdatePetData): p_2<Result<PetDetailsData>>

    fun getPreExistingConditions(): p_2<Result<List<PreExistingConditionData>>>

    fun getAllergies(): p_2<Result<List<AllergyData>>>

    fun getCurrentMedications(): p_2<Result<List<CurrentMedicationData>>>

    fun getPets(): p_2<Result<List<PetListItem>>>

    /**
     * patientId may be null. The star-projected return type gives callers no usable value type.
     */
    fun addEntry(practiceId: String, patientId: Int?, notes: String): p_2<*>
}
