package app.repository

import app.medication.CurrentMedication
import pet.CreatePetAction
import pet.UpdatePetAction
import app.pet2.PetCountable
import app.pet2.PetDetails
import app.pet2.PetRxPrescriptions
import app.pet3.Kind
import allergy.Allergy
import condition.PreExistingCondition
import ei.a_2
import ei.e
import ei.p_2
import result.Result

/**
 * Fetch and submit methods return a Result inside p_2, so failures come back as values to check;
 * observe methods return e or a_2 without Result.
 */
interface ProductRepository {

    fun observeLoading(): a_2
    fun observeItems(): e<List<CurrentMedication>>
    fun observeItem(): e<PetCountable>
    fun observeCategories(): e<List<PreExistingCondition>>
    fun fetchDetails(id: String): p_2<Result<PetDetails>>
    fun fetchSummary(id: String): p_2<Result<PetRxPrescriptions>>
    fun observeOrders(): e<List<Kind>>
    fun observeReviews(): e<List<Allergy>>
    fun submitItem(action: UpdatePetAction): p_2<Result<PetDetails>>
    fun submitOrder(action: CreatePetAction): p_2<Result<PetDetails>>
    fun observeErrors(): a_2
    /**
     * number may be passed as null.
     */
    fun fetchPrice(id: String, number: Int?, flag: Boolean): p_2<Result<PetCountable>>
}
