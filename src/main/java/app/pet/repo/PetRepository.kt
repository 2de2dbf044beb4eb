package app.pet.repo

import accountapi.ContactsSyncApi
import allergy.Allergy
import allergy2.AllergyData
import condition.PreExistingCondition
import app.condition.PreExistingConditionData
import app.inventory.InventoryService
import app.inventory.LocalStore
import mappers.toPetDetails
import mappers.toPetRxSummary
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
import result.Result
import java.util.Date

/**
 * Lists come from the local store; the load methods fetch from the api and write back into that
 * store.
 */
class PetRepository(
    val api: InventoryService,
    val dao: LocalStore,
    val store: ContactsSyncApi
) : ProductRepository {

     /**
      * Each observer reads straight from the local store and never calls the api.
      */
     override fun observeItems(): ei.e<List<CurrentMedication>> = dao.observeMedications().J(yi.a_2.b)
     override fun observeItem(): ei.e<PetCountable> = dao.observeCountable().J(yi.a_2.b)
     override fun observeCategories(): ei.e<List<PreExistingCondition>> = dao.observeConditions().J(yi.a_2.b)
     override fun observeOrders(): ei.e<List<Kind>> = dao.observeKinds().J(yi.a_2.b)
     override fun observeReviews(): ei.e<List<Allergy>> = dao.observeAllergies().J(yi.a_2.b)

     /**
      * Runs five loads: the pet page, kinds, medications, conditions and allergies. Each one has
      * its result wrapped in an action and is paired with a flush of its own cache.
      */
     override fun observeLoading(): ei.a_2 {
         return ei.a_2.e(
             qi.c_2(fetchPrice("", null, false), PetResultWrapper)
                 .f(dao.flushPets()),
             qi.c_2(qi.f_2(api.loadKinds(), KindListMapper(this)).g(yi.a_2.b), KindsWrapper)
                 .f(dao.flushKinds()),
             qi.c_2(qi.f_2(api.loadMedications(), PetListRefresher(this)).g(yi.a_2.b), MedicationListWrapper)
                 .f(dao.flushMedications()),
             qi.c_2(qi.f_2(api.loadConditions(), ConditionListSaver(this)).g(yi.a_2.b), ConditionsWrapper)
                 .f(dao.flushConditions()),
             qi.c_2(qi.f_2(api.loadAllergies(), PetListSaver(this)).g(yi.a_2.b), AllergiesWrapper)
                 .f(dao.flushAllergies())
         ).i(yi.a_2.b)
     }

     /**
      * Flushes all five caches, covering the same set that observeLoading fills.
      */
     override fun observeErrors(): ei.a_2 {
         return ei.a_2.e(
             dao.flushPets(),
             dao.flushKinds(),
             dao.flushMedications(),
             dao.flushConditions(),
             dao.flushAllergies()
         ).i(yi.a_2.b)
     }

    override fun fetchDetails(id: String): ei.p_2<Result<PetDetails>> =
        qi.f_2(api.loadPetDetails(id), PetSummaryMapper).g(yi.a_2.b)

    override fun fetchSummary(petId: String): ei.p_2<Result<PetRxPrescriptions>> =
        qi.f_2(api.loadPrescriptions(petId), PrescriptionsMapper).g(yi.a_2.b)

    /**
     * The cached countable supplies the cursor and the pets that PetCacheUpdater merges the new
     * page into.
     */
    override fun fetchPrice(query: String, page: Int?, isNewLookup: Boolean): ei.p_2<Result<PetCountable>> {
        return ni.l_2(oi.a_2(ni.m0_2(dao.observeCountable()),
            hi.f_2<PetCountable, ei.p_2<Result<PetCountable>>> { countable ->
                // A new lookup starts without the cursor of the cached page
                qi.f_2(
                    api.addEntry(query, page, if (isNewLookup) null else countable.cursor),
                    PetCacheUpdater(this, isNewLookup, countable)
                ).g(yi.a_2.b)
            }))
    }

    override fun submitItem(action: UpdatePetAction): ei.p_2<Result<PetDetails>> {
        // Only a missing id is defaulted, to an empty string. Other null fields are sent as null,
        // and weight becomes null when absent.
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
        // A failed update is passed on unchanged and never notifies the local store.
        val mapper = hi.f_2<Result<PetDetailsData>, ei.p_2<Result<PetDetailsData>>> { result ->
            if (result is Result.Success) {
                val details: PetDetails = toPetDetails(result.value)
                // The store is told about the update by id before the result is mapped to
                // PetDetails.
                dao.onPetUpdated(details.id).c(ClinicQueryMapper(this, details)).e(PetUpdateResultMapper(result))
            } else {
                ei.p_2.d(result)
            }
        }
        return qi.f_2(qi.b_2(updated, mapper), PetUpdateMapper).g(yi.a_2.b)
    }

    override fun submitOrder(action: CreatePetAction): ei.p_2<Result<PetDetails>> {
        // Missing strings become empty, a missing birthday becomes the current date and a missing
        // weight 0.0. Altered and the three lists may still be null.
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
        val mapper = hi.f_2<Result<PetDetailsData>, ei.p_2<Result<PetDetailsData>>> { result ->
            if (result is Result.Success) {
                val details: PetDetails = toPetDetails(result.value)
                // On success, PetDetailLoader syncs the new pet's id, then PetActionMapper returns
                // the original result.
                dao.onPetCreated(details.id).c(PetDetailLoader(this, details)).e(PetActionMapper(result))
            } else {
                ei.p_2.d(result)
            }
        }
        // Maps the create result with the same conversion used for updates.
        return qi.f_2(qi.b_2(created, mapper), PetDeleteMapper).g(yi.a_2.b)
    }

    /**
     * These wrappers only turn a load result into its matching result action.
     */
    object PetResultWrapper : hi.f_2<Result<PetCountable>, ei.a_2> {
        override fun c(result: Result<PetCountable>): ei.a_2 = ei.a_2.d(CountableResultAction(result))
    }

    object KindsWrapper : hi.f_2<Result<List<Kind>>, ei.a_2> {
        override fun c(result: Result<List<Kind>>): ei.a_2 = ei.a_2.d(KindsResultAction(result))
    }

    object MedicationListWrapper : hi.f_2<Result<List<CurrentMedication>>, ei.a_2> {
        override fun c(result: Result<List<CurrentMedication>>): ei.a_2 = ei.a_2.d(MedicationsResultAction(result))
    }

    object ConditionsWrapper : hi.f_2<Result<List<PreExistingCondition>>, ei.a_2> {
        override fun c(result: Result<List<PreExistingCondition>>): ei.a_2 = ei.a_2.d(ConditionsResultAction(result))
    }

    object AllergiesWrapper : hi.f_2<Result<List<Allergy>>, ei.a_2> {
        override fun c(result: Result<List<Allergy>>): ei.a_2 = ei.a_2.d(AllergiesResultAction(result))
    }

    /**
     * A Failure is recast as-is, so only a Success goes through toPetDetails.
     */
    object PetUpdateMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }

    object PetDeleteMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }

    object PrescriptionsMapper : hi.f_2<Result<PetRxPrescriptionsData>, Result<PetRxPrescriptions>> {
        override fun c(result: Result<PetRxPrescriptionsData>): Result<PetRxPrescriptions> {
            return when (result) {
                is Result.Success -> {
                    // Active and expired prescriptions are mapped separately, and their order is
                    // kept.
                    val prescriptions = PetRxPrescriptions(
                        result.value.activePrescriptions.map { toPetRxSummary(it) },
                        result.value.expiredPrescriptions.map { toPetRxSummary(it) }
                    )
                    Result.Success(prescriptions)
                }
                is Result.Failure -> result.cast()
            }
        }
    }

    object PetSummaryMapper : hi.f_2<Result<PetDetailsData>, Result<PetDetails>> {
        override fun c(result: Result<PetDetailsData>): Result<PetDetails> {
            return when (result) {
                is Result.Success -> Result.Success(toPetDetails(result.value))
                is Result.Failure -> result.cast()
            }
        }
    }
}
