/*
 * Connects pet actions to the repository behind a sign-in gate. Each nested transformer hands its
 * action stream to K together with a flat-map function. That function's c reads
 * sessionManager.isSignedIn(), wraps the flag with m0_2 and passes it on to a per-action function.
 * The per-action function calls petRepository and maps the results to states. getPet uses the same
 * gate directly, and collectMissingFields is the required-field check shared by creation and
 * update.
 */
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
import hi.f_2
import java.util.ArrayList
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import io.reactivex.rxjava3.core.FlowableTransformer
import ni.m0_2
import ni.z_2
import ei.*

class PetInteractor(val petRepository: ProductRepository, val sessionManager: SessionManager) {

    val itemTransformer: ItemTransformer
    val recordTransformer: RecordTransformer
    val prescriptionTransformer: PrescriptionTransformer
    val actionTransformer: ActionTransformer
    val updateTransformer: UpdateTransformer

    // Init runs after the constructor properties are assigned, so each transformer receives an
    // interactor whose petRepository and sessionManager are already set.
    init {
        itemTransformer = ItemTransformer(this)
        recordTransformer = RecordTransformer(this)
        prescriptionTransformer = PrescriptionTransformer(this)
        actionTransformer = ActionTransformer(this)
        updateTransformer = UpdateTransformer(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun getPet(id: String): ei.e<PetState> {
        // The signed-in flag is read once, when getPet is called. When it is true, fetchDetails
        // results go through PetDetailsMapper and UpdatePetStarted is handed to F.
        return m0_2(sessionManager.isSignedIn())
                .K { signedIn: Boolean ->
                    if (signedIn) {
                        petRepository.fetchDetails(id)
                                .map(PetDetailsMapper)
                                .h()
                                .F(PetState.UpdatePetStarted)
                    } else {
                        // The repository is not called when signed out; z_2.h is cast to the
                        // stream type under the suppression above.
                        z_2.h as ei.e<PetState>
                    }
                }
    }

    // This getter has no backing field, so every access calls observeOrders() again.
    val pets: Flowable<List<Kind>>
        get() = petRepository.observeOrders()

    // Handles FetchPetsAction streams by giving K an ItemFlatMapFunction bound to this
    // transformer.
    class ItemTransformer(val interactor: PetInteractor) : ei.i_2<FetchPetsAction, PetState> {
        override fun a(actions: ei.e<FetchPetsAction>): ek.a_2<PetState> {
            return actions.K(ItemTransformer.ItemFlatMapFunction(this))
        }

        class ItemFlatMapFunction(val transformer: ItemTransformer) : f_2<FetchPetsAction, ek.a_2<out PetState>> {
            /**
             * The session is checked inside c rather than when the transformer is built, so each
             * call sees the sign-in state at that moment.
             */
            override fun c(action: FetchPetsAction): ek.a_2<out PetState> {
                return m0_2(transformer.interactor.sessionManager.isSignedIn())
                        .K(ItemLookupFunction(this, action))
            }
        }
    }

    // Uses the same gate for FetchPetRxAction but yields PrescriptionState through
    // RecordLookupFunction.
    class RecordTransformer(val interactor: PetInteractor) : ei.i_2<FetchPetRxAction, PrescriptionState> {
        override fun a(actions: ei.e<FetchPetRxAction>): ek.a_2<PrescriptionState> {
            return actions.K(RecordTransformer.RecordFlatMapFunction(this))
        }

        class RecordFlatMapFunction(val transformer: RecordTransformer) : f_2<FetchPetRxAction, ek.a_2<out PrescriptionState>> {
            override fun c(action: FetchPetRxAction): ek.a_2<out PrescriptionState> {
                return m0_2(transformer.interactor.sessionManager.isSignedIn())
                        .K(RecordLookupFunction(this, action))
            }
        }
    }

    // Handles RefreshPetAction streams, producing PetState through PrescriptionLookupFunction.
    class PrescriptionTransformer(val interactor: PetInteractor) : ei.i_2<RefreshPetAction, PetState> {
        override fun a(actions: ei.e<RefreshPetAction>): ek.a_2<PetState> {
            return actions.K(PrescriptionTransformer.PrescriptionFlatMapFunction(this))
        }

        class PrescriptionFlatMapFunction(val transformer: PrescriptionTransformer) : f_2<RefreshPetAction, ek.a_2<out PetState>> {
            override fun c(action: RefreshPetAction): ek.a_2<out PetState> {
                return m0_2(transformer.interactor.sessionManager.isSignedIn())
                        .K(PrescriptionLookupFunction(this, action))
            }
        }
    }

    // Handles CreatePetAction streams; PetActionFunction checks the required fields before any
    // repository call.
    class ActionTransformer(val interactor: PetInteractor) : ei.i_2<CreatePetAction, PetState> {
        override fun a(actions: ei.e<CreatePetAction>): ek.a_2<PetState> {
            return actions.K(ActionTransformer.ActionFlatMapFunction(this))
        }

        class ActionFlatMapFunction(val transformer: ActionTransformer) : f_2<CreatePetAction, ek.a_2<out PetState>> {
            override fun c(action: CreatePetAction): ek.a_2<out PetState> {
                return m0_2(transformer.interactor.sessionManager.isSignedIn())
                        .K(PetActionFunction(this, action))
            }
        }
    }

    // Handles UpdatePetAction streams; PetUpdateFunction applies the same required-field check as
    // creation.
    class UpdateTransformer(val interactor: PetInteractor) : ei.i_2<UpdatePetAction, PetState> {
        override fun a(actions: ei.e<UpdatePetAction>): ek.a_2<PetState> {
            return actions.K(UpdateTransformer.UpdateFlatMapFunction(this))
        }

        class UpdateFlatMapFunction(val transformer: UpdateTransformer) : f_2<UpdatePetAction, ek.a_2<out PetState>> {
            override fun c(action: UpdatePetAction): ek.a_2<out PetState> {
                return m0_2(transformer.interactor.sessionManager.isSignedIn())
                        .K(PetUpdateFunction(this, action))
            }
        }
    }

    companion object {

        // Lists the required fields that are missing or blank.
        fun collectMissingFields(interactor: PetInteractor, pet: RequiredFields): List<PetField> {
            // Each check adds at most one field, in the fixed order name, kind, breed, gender,
            // weight, birthday, so the list has zero to six entries and no duplicates. For
            // example, name "  ", kind "dog", breed null, gender "f", weight "4" and birthday null
            // give [PET_NAME, PET_BREED, PET_BIRTHDAY].
            val result = ArrayList<PetField>()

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
            // Birthday is tested for null only; it has no blank check.
            if (pet.birthday == null) {
                result.add(PetField.PET_BIRTHDAY)
            }
            return result
        }
    }

}
