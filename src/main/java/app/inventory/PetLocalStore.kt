/*
 * Keeps pet data in memory as reactive streams. Each category lives in a serialized
 * BehaviorProcessor seeded with an empty value, so a new subscriber receives the latest value at
 * once. Save and replace methods push a value, clear methods push the empty value inside a
 * Completable, and observe methods expose the stream. The pet page is also mirrored in lastPets,
 * so the fetch and refresh methods can edit the current page and return the result.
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
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

/**
 * The in-memory pet cache ("petStore"): the last pet page, kinds, medications, conditions and
 * allergies, one processor each.
 */
class PetLocalStore : LocalStore {

    /**
     * toSerialized lets onNext be called from several threads. The default value means observers
     * get a value at once, before any save.
     */
    private val petCountable: FlowableProcessor<PetCountable> = BehaviorProcessor.createDefault(PetCountable.EMPTY).toSerialized()

    private val currentMedications: FlowableProcessor<List<CurrentMedication>> = BehaviorProcessor.createDefault(emptyList<CurrentMedication>()).toSerialized()

    private val preExistingConditions: FlowableProcessor<List<PreExistingCondition>> = BehaviorProcessor.createDefault(emptyList<PreExistingCondition>()).toSerialized()

    private val petKinds: FlowableProcessor<List<Kind>> = BehaviorProcessor.createDefault(emptyList<Kind>()).toSerialized()

    private val allergies: FlowableProcessor<List<Allergy>> = BehaviorProcessor.createDefault(emptyList<Allergy>()).toSerialized()

    /**
     * A plain copy of the latest page, kept in step with petCountable by savePetCountable, so the
     * page can be edited without reading from the processor.
     */
    private var lastPets: PetCountable = PetCountable.EMPTY

    /**
     * onBackpressureLatest keeps only the newest page when a subscriber falls behind, and the
     * pages in between are dropped.
     */
    override fun observePetCountable(): Flowable<PetCountable> = petCountable.onBackpressureLatest()

    override fun savePetCountable(petCountable: PetCountable) {
        // lastPets is set before emitting, so a subscriber that reacts synchronously already sees
        // the new page there.
        lastPets = petCountable
        this.petCountable.onNext(petCountable)
    }

    /**
     * fromCallable defers the clear until subscription, so nothing is cleared unless the
     * Completable is subscribed.
     */
    override fun clearPetCountable(): Completable = Completable.fromCallable {
        savePetCountable(PetCountable.EMPTY)
    }

    override fun observeCurrentMedications(): Flowable<List<CurrentMedication>> = currentMedications.onBackpressureLatest()

    override fun replaceCurrentMedications(list: List<CurrentMedication>) {
        currentMedications.onNext(list)
    }

    override fun clearCurrentMedications(): Completable = Completable.fromCallable {
        currentMedications.onNext(emptyList())
    }

    override fun observePreExistingConditions(): Flowable<List<PreExistingCondition>> = preExistingConditions.onBackpressureLatest()

    override fun savePreExistingConditions(list: List<PreExistingCondition>) {
        preExistingConditions.onNext(list)
    }

    override fun clearPreExistingConditions(): Completable = Completable.fromCallable {
        preExistingConditions.onNext(emptyList())
    }

    override fun observePetKinds(): Flowable<List<Kind>> = petKinds.onBackpressureLatest()

    override fun savePetKinds(list: List<Kind>) {
        petKinds.onNext(list)
    }

    override fun clearPetKinds(): Completable = Completable.fromCallable {
        petKinds.onNext(emptyList())
    }

    override fun observeAllergies(): Flowable<List<Allergy>> = allergies.onBackpressureLatest()

    override fun saveAllergies(list: List<Allergy>) {
        allergies.onNext(list)
    }

    override fun clearAllergies(): Completable = Completable.fromCallable {
        allergies.onNext(emptyList())
    }

    /**
     * Puts a created pet at the top of the cached page.
     */
    override fun fetchPetCountable(petSummary: PetSummary): Single<PetCountable> = Single.fromCallable {
        // For example, cached pets [A, B] become [new, A, B]. The pet is prepended without any id
        // check, so calling this again with the same pet adds a duplicate.
        val page = lastPets
        savePetCountable(page.withPets(listOf(petSummary) + page.pets))
        // savePetCountable has just replaced lastPets, so this returns the new page.
        lastPets
    }

    /**
     * Puts an updated pet in place of the cached one with its id.
     */
    override fun refreshPetCountable(summary: PetSummary): Single<PetCountable> = Single.fromCallable {
        val page = lastPets
        // Every entry with a matching id is replaced. If no id matches, the same pets are saved
        // and emitted again.
        savePetCountable(page.withPets(page.pets.map { if (it.id == summary.id) summary else it }))
        lastPets
    }
}
