/*
 * Declares reactive data access with no implementation of its own. Completable methods signal only
 * completion or an error, Flowable methods emit over time, and Single methods answer once with a
 * Result that is either Success or Failure.
 */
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
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import ei.*

interface ProductRepository {

    // Emits no value, so a caller learns only that it finished or failed.
    fun observeLoading(): Completable
    fun observeItems(): Flowable<List<CurrentMedication>>
    fun observeItem(): Flowable<PetCountable>
    fun observeCategories(): Flowable<List<PreExistingCondition>>
    fun fetchDetails(id: String): Single<Result<PetDetails>>
    fun fetchSummary(id: String): Single<Result<PetRxPrescriptions>>
    fun observeOrders(): Flowable<List<Kind>>
    fun observeReviews(): Flowable<List<Allergy>>
    // Both submit calls take a pet action and answer with one Result wrapping PetDetails.
    fun submitItem(action: UpdatePetAction): Single<Result<PetDetails>>
    fun submitOrder(action: CreatePetAction): Single<Result<PetDetails>>
    fun observeErrors(): Completable
    // number is nullable, so callers may omit it.
    fun fetchPrice(id: String, number: Int?, flag: Boolean): Single<Result<PetCountable>>
}
