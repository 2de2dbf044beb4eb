/*
 * Handles one CreatePetAction once the signed-in flag is known. When signed in, it checks the
 * required fields and then either calls submitOrder, mapping the results with
 * PetDetailsResultMapper, or emits one MissingFieldsError. When signed out, it returns z_2.h.
 */
package app.pet2

import pet.CreatePetAction
import app.pet4.PetState
import app.pet4.RequiredFields
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import hi.f_2
import ni.z_2
import ei.*

class PetActionFunction(private val parent: PetInteractor.ActionTransformer.ActionFlatMapFunction, private val action: CreatePetAction) : f_2<Boolean, ek.a_2<out PetState>> {
    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Boolean): ek.a_2<out PetState> {
        return if (signedIn) {
            // The action's fields are copied into RequiredFields so the shared check in
            // PetInteractor can run, and the list comes back empty only when nothing is missing.
            val missingFields = PetInteractor.collectMissingFields(parent.transformer.interactor, RequiredFields(action.telroTiaId, action.name, action.kind, action.breed, action.birthday, action.gender, action.weight))
            if (missingFields.isEmpty()) {
                parent.transformer.interactor.petRepository
                        .submitOrder(action)
                        .map(PetDetailsResultMapper)
                        .h()
                        .F(PetState.FetchPetsStarted)
            } else {
                // The repository is never called here, and the error carries every missing field,
                // for example [PET_NAME, PET_BIRTHDAY].
                ei.e.w(PetState.MissingFieldsError(missingFields))
            }
        } else {
            z_2.h as ei.e<PetState>
        }
    }
}
