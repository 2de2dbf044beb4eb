/*
 * Declares pet data operations, each returning an RxJava Single of a Result. Detail and
 * prescription loads take an id, create and update take a data object, and the condition, allergy,
 * medication and kind lists load without arguments.
 */
package app.inventory

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.medication2.CurrentMedicationData
import app.pet.kind.PetKind
import app.pet.model.PetDetailsData
import app.pet.model.PetRxPrescriptionsData
import app.pet.repo.CreatePetData
import app.pet.repo.UpdatePetData
import io.reactivex.rxjava3.core.Single
import ei.p_2
import result.Result

interface InventoryService {

    fun loadPetDetail(id: String): Single<Result<PetDetailsData>>

    fun loadPetRx(petId: String): Single<Result<PetRxPrescriptionsData>>

    /**
     * Create and update both answer with PetDetailsData, the same type loadPetDetail returns.
     */
    fun createPet(data: CreatePetData): Single<Result<PetDetailsData>>

    fun updatePet(data: UpdatePetData): Single<Result<PetDetailsData>>

    fun loadPetConditions(): Single<Result<List<PreExistingConditionData>>>

    fun loadPetAllergies(): Single<Result<List<AllergyData>>>

    fun loadPetMedications(): Single<Result<List<CurrentMedicationData>>>

    fun loadPetKinds(): Single<Result<List<PetKind>>>

    /**
     * All three arguments may be null. The star-projected return type gives callers no usable value type.
     */
    fun addEntry(kindId: String?, count: Int?, after: String?): Single<*>
}
