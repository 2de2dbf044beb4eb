/*
 * Handles one UpdatePetAction once the signed-in flag is known, following the same shape as
 * creation. When signed in, it checks the required fields and then either calls submitItem,
 * mapping results with PetDeleteEventMapper, or emits one MissingFieldsError. When signed out, it
 * returns z_2.h.
 */
package app.pet2

import pet.UpdatePetAction
import app.pet4.PetState
import app.pet4.RequiredFields
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import hi.f_2
import ni.z_2
import ei.*

class PetUpdateFunction(private val parent: PetInteractor.UpdateTransformer.UpdateFlatMapFunction, private val update: UpdatePetAction) : f_2<Boolean, ek.a_2<out PetState>> {

    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Boolean): ek.a_2<out PetState> {
        return if (signedIn) {
            // This is the same check used for creation, and any missing field keeps the update
            // from reaching the repository.
            val missingFields = PetInteractor.collectMissingFields(parent.transformer.interactor, RequiredFields(update.telroTiaId, update.name, update.kind, update.breed, update.birthday, update.gender, update.weight))
            if (missingFields.isEmpty()) {
                parent.transformer.interactor.petRepository
                        .submitItem(update)
                        .map(PetDeleteEventMapper)
                        .h()
                        .F(PetState.CreatePetStarted)
            } else {
                ei.e.w(PetState.MissingFieldsError(missingFields))
            }
        } else {
            z_2.h as ei.e<PetState>
        }
    }
}
