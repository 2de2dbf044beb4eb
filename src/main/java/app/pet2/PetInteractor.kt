package app.pet2

import pet.CreatePetAction
import pet.FetchPetRxAction
import pet.FetchPetsAction
import pet.RefreshPetAction
import pet.UpdatePetAction
import app.pet3.Kind
import app.pet4.PetField
import app.pet4.PetState
import app.pet4.PrescriptionState
import app.pet4.RequiredFields
import app.repository.ProductRepository
import auth4.SessionManager
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import io.reactivex.rxjava3.core.FlowableTransformer

/**
 * Holds one transformer per action type; each reads sign-in per action before touching
 * petRepository.
 */
class PetInteractor(val petRepository: ProductRepository, val sessionManager: SessionManager) {

    val itemTransformer: ItemTransformer
    val recordTransformer: RecordTransformer
    val prescriptionTransformer: PrescriptionTransformer
    val actionTransformer: ActionTransformer
    val updateTransformer: UpdateTransformer

    /**
     * Each transformer keeps this interactor; petRepository and sessionManager are constructor
     * properties, so both are set before init runs.
     */
    init {
        itemTransformer = ItemTransformer(this)
        recordTransformer = RecordTransformer(this)
        prescriptionTransformer = PrescriptionTransformer(this)
        actionTransformer = ActionTransformer(this)
        updateTransformer = UpdateTransformer(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun getPet(id: String): Flowable<PetState> {
        // isSignedIn is read once, when getPet is called, so a later sign-in or sign-out does not
        // change the branch taken.
        return sessionManager.isSignedIn().take(1)
                .switchMap { signedIn: Boolean ->
                    if (signedIn) {
                        petRepository.fetchDetails(id)
                                .map(PetDetailsMapper)
                                .toFlowable()
                                .startWithItem(PetState.UpdatePetStarted)
                    } else {
                        Flowable.never<PetState>()
                    }
                }
    }

    /**
     * Custom getter with no backing field, so each read calls observeOrders again.
     */
    val pets: Flowable<List<Kind>>
        get() = petRepository.observeOrders()

    class ItemTransformer(val interactor: PetInteractor) : FlowableTransformer<FetchPetsAction, PetState> {
        override fun apply(actions: Flowable<FetchPetsAction>): Publisher<PetState> {
            return actions.switchMap(ItemTransformer.ItemFlatMapFunction(this))
        }

        class ItemFlatMapFunction(val transformer: ItemTransformer) : Function<FetchPetsAction, Publisher<out PetState>> {
            override fun apply(action: FetchPetsAction): Publisher<out PetState> {
                // isSignedIn is read again for every FetchPetsAction; the other FlatMap functions
                // do the same for their actions.
                return transformer.interactor.sessionManager.isSignedIn().take(1)
                        .switchMap(ItemLookupFunction(this, action))
            }
        }
    }

    class RecordTransformer(val interactor: PetInteractor) : FlowableTransformer<FetchPetRxAction, PrescriptionState> {
        override fun apply(actions: Flowable<FetchPetRxAction>): Publisher<PrescriptionState> {
            return actions.switchMap(RecordTransformer.RecordFlatMapFunction(this))
        }

        class RecordFlatMapFunction(val transformer: RecordTransformer) : Function<FetchPetRxAction, Publisher<out PrescriptionState>> {
            override fun apply(action: FetchPetRxAction): Publisher<out PrescriptionState> {
                return transformer.interactor.sessionManager.isSignedIn().take(1)
                        .switchMap(RecordLookupFunction(this, action))
            }
        }
    }

    class PrescriptionTransformer(val interactor: PetInteractor) : FlowableTransformer<RefreshPetAction, PetState> {
        override fun apply(actions: Flowable<RefreshPetAction>): Publisher<PetState> {
            return actions.switchMap(PrescriptionTransformer.PrescriptionFlatMapFunction(this))
        }

        class PrescriptionFlatMapFunction(val transformer: PrescriptionTransformer) : Function<RefreshPetAction, Publisher<out PetState>> {
            override fun apply(action: RefreshPetAction): Publisher<out PetState> {
                return transformer.interactor.sessionManager.isSignedIn().take(1)
                        .switchMap(PrescriptionLookupFunction(this, action))
            }
        }
    }

    class ActionTransformer(val interactor: PetInteractor) : FlowableTransformer<CreatePetAction, PetState> {
        override fun apply(actions: Flowable<CreatePetAction>): Publisher<PetState> {
            return actions.switchMap(ActionTransformer.ActionFlatMapFunction(this))
        }

        class ActionFlatMapFunction(val transformer: ActionTransformer) : Function<CreatePetAction, Publisher<out PetState>> {
            override fun apply(action: CreatePetAction): Publisher<out PetState> {
                return transformer.interactor.sessionManager.isSignedIn().take(1)
                        .switchMap(PetActionFunction(this, action))
            }
        }
    }

    class UpdateTransformer(val interactor: PetInteractor) : FlowableTransformer<UpdatePetAction, PetState> {
        override fun apply(actions: Flowable<UpdatePetAction>): Publisher<PetState> {
            return actions.switchMap(UpdateTransformer.UpdateFlatMapFunction(this))
        }

        class UpdateFlatMapFunction(val transformer: UpdateTransformer) : Function<UpdatePetAction, Publisher<out PetState>> {
            override fun apply(action: UpdatePetAction): Publisher<out PetState> {
                return transformer.interactor.sessionManager.isSignedIn().take(1)
                        .switchMap(PetUpdateFunction(this, action))
            }
        }
    }

    companion object {

        // Lists the required fields that are missing or blank.
        fun collectMissingFields(interactor: PetInteractor, pet: RequiredFields): List<PetField> {
            // The order is fixed: name, kind, breed, gender, weight, birthday. Example: a name of
            // "  " and a null weight give [PET_NAME, PET_WEIGHT]. An empty list means nothing is
            // missing.
            val result = ArrayList<PetField>()

            // A whitespace-only value counts as missing, the same as null.
            if (pet.name == null || pet.name.isBlank()) {
                result.add(PetField.PET_NAME)
            }
            if (pet.kind == null || pet.kind.isBlank()) {
                result.add(PetField.PET_KIND)
            }
            if (pet.breed == null || pet.breed.isBlank()) {
                result.add(PetField.PET_BREED)
            }
            if (pet.gender == null || pet.gender.isBlank()) {
                result.add(PetField.PET_GENDER)
            }
            if (pet.weight == null || pet.weight.isBlank()) {
                result.add(PetField.PET_WEIGHT)
            }
            // Birthday only has a null check, so any non-null date counts as present.
            if (pet.birthday == null) {
                result.add(PetField.PET_BIRTHDAY)
            }
            return result
        }
    }

}
