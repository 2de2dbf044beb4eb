/*
 * Declares a local cache for pet counts, medications, allergies, pre-existing conditions and pet
 * kinds. Each kind has an observe method returning a Flowable and a clear method returning a
 * Completable. Writes return nothing, and medications are written by replace rather than save. Pet
 * counts alone also have fetch and refresh methods that take a PetSummary and return a Single.
 */
package app.inventory

import allergy.Allergy
import app.medication.CurrentMedication
import app.pet2.PetCountable
import app.pet2.PetSummary
import app.pet3.Kind
import condition.PreExistingCondition
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import ei.a_2
import ei.e
import ei.p_2
import ei.*

interface LocalStore {

    fun observePetCountable(): Flowable<PetCountable>

    fun savePetCountable(petCountable: PetCountable)

    fun clearPetCountable(): Completable

    fun observeCurrentMedications(): Flowable<List<CurrentMedication>>

    fun saveAllergies(list: List<Allergy>)

    fun replaceCurrentMedications(list: List<CurrentMedication>)

    fun clearCurrentMedications(): Completable

    fun observePreExistingConditions(): Flowable<List<PreExistingCondition>>

    fun savePreExistingConditions(list: List<PreExistingCondition>)

    fun observePetKinds(): Flowable<List<Kind>>

    fun savePetKinds(list: List<Kind>)

    fun clearPetKinds(): Completable

    fun observeAllergies(): Flowable<List<Allergy>>

    fun clearAllergies(): Completable

    fun clearPreExistingConditions(): Completable

    fun fetchPetCountable(petSummary: PetSummary): Single<PetCountable>

    fun refreshPetCountable(summary: PetSummary): Single<PetCountable>
}
