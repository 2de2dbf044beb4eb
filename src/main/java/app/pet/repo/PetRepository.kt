/*
 * Serves pet data by pairing an InventoryService for remote calls with a LocalStore cache, plus a
 * ContactsSyncApi used after creating a pet. Reads observe cached tables. observeLoading clears
 * and refills each table, with the mapper classes writing to the store inside map. Fetch and
 * submit methods map data results to models, and submits also update the cached pet countable
 * before emitting.
 */
package app.pet.repo

import accountapi.ContactsSyncApi
import allergy.Allergy
import allergy2.AllergyData
import condition.PreExistingCondition
import app.condition.PreExistingConditionData
import app.inventory.InventoryService
import app.inventory.LocalStore
import app.mapper3.ModelMappers.toPetDetails
import app.mapper3.ModelMappers.toPetRxSummary
import app.medication.CurrentMedication
import app.medication2.CurrentMedicationData
import pet.CreatePetAction
import pet.UpdatePetAction
import app.pet2.PetCountable
import app.pet2.PetDetails
import app.pet2.PetRxPrescriptions
import app.pet3.Kind
import app.pet.model.PetDetailsData
import app.pet.model.PetRxPrescriptionsData
import app.repository.ProductRepository
import app.pet.model.PetCountableData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import result.Result
import java.util.Date
import ei.*

class PetRepository(
    val api: InventoryService,
    val dao: LocalStore,
    val store: ContactsSyncApi
) : ProductRepository {

     // Each observer reads one cached table from the local store and subscribes on the io
     // scheduler, so callers see stored data rather than network responses.
     override fun observeItems(): Flowable<List<CurrentMedication>> = dao.observeCurrentMedications().subscribeOn(Schedulers.io())
     override fun observeItem(): Flowable<PetCountable> = dao.observePetCountable().subscribeOn(Schedulers.io())
     override fun observeCategories(): Flowable<List<PreExistingCondition>> = dao.observePreExistingConditions().subscribeOn(Schedulers.io())
     override fun observeOrders(): Flowable<List<Kind>> = dao.observePetKinds().subscribeOn(Schedulers.io())
     override fun observeReviews(): Flowable<List<Allergy>> = dao.observeAllergies().subscribeOn(Schedulers.io())

     // Refreshes the five cached tables in parallel. Each stream first runs its clear Completable
     // through startWith, then loads from the API, and its mapper saves the result. mergeArray
     // completes when all five do and fails on the first error.
     override fun observeLoading(): Completable {
         // fetchPrice gets an empty query, no page and isNewLookup false, so it passes on whatever
         // cursor the cache holds at that point. The conditions stream uses the top-level
         // app.pet.repo.PetUpdateMapper class, not the nested object of the same name.
         return Completable.mergeArray(
             fetchPrice("", null, false).flatMapCompletable(PetResultWrapper)
                 .startWith(dao.clearPetCountable()),
             api.loadPetKinds().map(KindListMapper(this)).subscribeOn(Schedulers.io()).flatMapCompletable(KindsWrapper)
                 .startWith(dao.clearPetKinds()),
             api.loadPetMedications().map(PetListRefresher(this)).subscribeOn(Schedulers.io()).flatMapCompletable(MedicationListWrapper)
                 .startWith(dao.clearCurrentMedications()),
             api.loadPetConditions().map(app.pet.repo.PetUpdateMapper<Any, Any>(this)).subscribeOn(Schedulers.io()).flatMapCompletable(ConditionsWrapper)
                 .startWith(dao.clearPreExistingConditions()),
             api.loadPetAllergies().map(PetListSaver(this)).subscribeOn(Schedulers.io()).flatMapCompletable(AllergiesWrapper)
                 .startWith(dao.clearAllergies())
         ).subscribeOn(Schedulers.io())
     }

     // Clears the same five tables as observeLoading, concurrently, without contacting the API.
     override fun observeErrors(): Completable {
         return Completable.mergeArray(
             dao.clearPetCountable(),
             dao.clearPetKinds(),
             dao.clearCurrentMedications(),
             dao.clearPreExistingConditions(),
             dao.clearAllergies()
         ).subscribeOn(Schedulers.io())
     }

    // Loads one pet's details by id and converts a success with PetSummaryMapper.
    override fun fetchDetails(id: String): Single<Result<PetDetails>> =
        api.loadPetDetail(id).map(PetSummaryMapper).subscribeOn(Schedulers.io())

    // Loads the pet's prescriptions, which PrescriptionsMapper splits into active and expired
    // lists.
    override fun fetchSummary(petId: String): Single<Result<PetRxPrescriptions>> =
        api.loadPetRx(petId).map(PrescriptionsMapper).subscribeOn(Schedulers.io())

    // Reads only the first cached countable, sends one addEntry request and lets PetCacheUpdater
    // merge and save the page. Example: with cached cursor c1 and isNewLookup false, the request
    // gets c1 and the new pets are appended; with isNewLookup true, the cursor is null and the
    // cached pets are dropped. If the store completes without emitting, firstOrError ends with
    // NoSuchElementException.
    @Suppress("UNCHECKED_CAST")
    override fun fetchPrice(query: String, page: Int?, isNewLookup: Boolean): Single<Result<PetCountable>> {
        return dao.observePetCountable().take(1).concatMapSingle(
            Function<PetCountable, Single<Result<PetCountable>>> { countable ->
                // A new lookup starts without the cursor of the cached page
                (api.addEntry(query, page, if (isNewLookup) null else countable.cursor) as Single<Result<PetCountableData>>).map(
                    PetCacheUpdater(this, isNewLookup, countable)
                ).subscribeOn(Schedulers.io())
            }).firstOrError()
    }

    // Builds the update from the action. A null id becomes an empty string, and weight becomes a
    // Double only when present. Each condition, allergy and medication is reduced to its name and
    // id (medicationId for medications), and other fields go through as given.
    override fun submitItem(action: UpdatePetAction): Single<Result<PetDetails>> {
        val updated = api.updatePet(
            UpdatePetData(
                id = action.id ?: "",
                telroTiaId = action.telroTiaId,
                name = action.name,
                kind = action.kind,
                breed = action.breed,
                birthday = action.birthday,
                altered = action.altered,
                weight = action.weight?.toDouble(),
                gender = action.gender,
                preExistingConditions = action.preExistingConditions?.map { PreExistingConditionData(it.name, it.id) },
                allergies = action.allergies?.map { AllergyData(it.name, it.id) },
                currentMedications = action.currentMedications?.map { CurrentMedicationData(it.name, it.medicationId) }
            )
        )
        // On success the response becomes PetDetails and the cached countable is refreshed with
        // its summary, which must be non-null because of the !! operator. Other results go to
        // ei.p_2.d.
        val mapper = Function<Result<PetDetailsData>, Single<Result<PetDetailsData>>> { result ->
            if (result is Result.Success) {
                val details: PetDetails = toPetDetails(result.value)
                dao.refreshPetCountable(details.petSummary!!).flatMap(ClinicQueryMapper<Any, Any>(this, details)).map(ValueMapper<Any, Any>(result)) as Single<Result<PetDetailsData>>
            } else {
                ei.p_2.d(result)
            }
        }
        return qi.f_2(qi.b_2(updated, mapper), PetUpdateMapper).g(yi.a_2.b)
    }

    // Creates a pet with defaults for missing fields: null strings become empty, a null birthday
    // becomes the current time and a null weight becomes 0.0, while altered stays nullable. For
    // example, an action with only a name sends weight 0.0 and now as birthday.
    override fun submitOrder(action: CreatePetAction): Single<Result<PetDetails>> {
        val created = api.createPet(
            CreatePetData(
                telroTiaId = action.telroTiaId ?: "",
                name = action.name ?: "",
                kind = action.kind ?: "",
                breed = action.breed ?: "",
                birthday = action.birthday ?: Date(),
                altered = action.altered,
                weight = action.weight?.toDouble() ?: 0.0,
                gender = action.gender ?: "",
                preExistingConditions = action.preExistingConditions?.map { PreExistingConditionData(it.name, it.id) },
                allergies = action.allergies?.map { AllergyData(it.name, it.id) },
                currentMedications = action.currentMedications?.map { CurrentMedicationData(it.name, it.medicationId) }
            )
        )
        // On success the cached countable is fetched for the new pet's summary, which must be
        // non-null for !!. PetDetailLoader then asks the store for that summary's details, and
        // PetActionMapper discards that answer. It re-emits the original create response, while an
        // error from either call fails the Single.
        val mapper = Function<Result<PetDetailsData>, Single<Result<PetDetailsData>>> { result ->
            if (result is Result.Success) {
                val details: PetDetails = toPetDetails(result.value)
                dao.fetchPetCountable(details.petSummary!!).flatMap(PetDetailLoader(this, details)).map(PetActionMapper(result))
            } else {
                ei.p_2.d(result)
            }
        }
        return qi.f_2(qi.b_2(created, mapper), PetDeleteMapper).g(yi.a_2.b)
    }

    // Each wrapper turns one loaded result into a Completable through its matching ValueCallable,
    // letting observeLoading merge the five streams as Completables.
    object PetResultWrapper : Function<Result<PetCountable>, Completable> {
        override fun apply(result: Result<PetCountable>): Completable = Completable.fromCallable(ValueCallable<Any>(result))
    }

    object KindsWrapper : Function<Result<List<Kind>>, Completable> {
        override fun apply(result: Result<List<Kind>>): Completable = Completable.fromCallable(ValueCallable2<Any>(result))
    }

    object MedicationListWrapper : Function<Result<List<CurrentMedication>>, Completable> {
        override fun apply(result: Result<List<CurrentMedication>>): Completable = Completable.fromCallable(ValueCallable3<Any>(result))
    }

    object ConditionsWrapper : Function<Result<List<PreExistingCondition>>, Completable> {
        override fun apply(result: Result<List<PreExistingCondition>>): Completable = Completable.fromCallable(ValueCallable4<Any>(result))
    }

    object AllergiesWrapper : Function<Result<List<Allergy>>, Completable> {
        override fun apply(result: Result<List<Allergy>>): Completable = Completable.fromCallable(ValueCallable5<Any>(result))
    }

    // PetUpdateMapper, PetDeleteMapper and PetSummaryMapper have identical bodies: a success is
    // converted with toPetDetails and a failure is only cast to the new result type.
    object PetUpdateMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }

    // Used by submitOrder; it converts exactly as PetUpdateMapper does.
    object PetDeleteMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }

    // Used by fetchSummary; a failure keeps its error and only changes type.
    object PrescriptionsMapper : hi.f_2<Result<PetRxPrescriptionsData>, Result<PetRxPrescriptions>> {
        override fun c(result: Result<PetRxPrescriptionsData>): Result<PetRxPrescriptions> {
            return when (result) {
                is Result.Success -> {
                    // Active and expired prescriptions are mapped separately (a null list as empty), and their order is
                    // kept.
                    val prescriptions = PetRxPrescriptions(
                        result.value.activePrescriptions.orEmpty().map { toPetRxSummary(it) },
                        result.value.expiredPrescriptions.orEmpty().map { toPetRxSummary(it) }
                    )
                    Result.Success(prescriptions)
                }
                is Result.Failure -> result.cast()
            }
        }
    }

    // Used by fetchDetails.
    object PetSummaryMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }
}
