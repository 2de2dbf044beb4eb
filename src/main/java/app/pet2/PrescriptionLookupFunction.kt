/*
 * Turns the signed-in flag for one RefreshPetAction into a PetState stream. When signed in, it
 * fetches the details for the action's petId, maps each result with PetDetailsEventMapper and
 * hands FetchPetStarted to F. When signed out, it returns z_2.h without calling the repository.
 */
package app.pet2

import pet.RefreshPetAction
import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import hi.f_2
import ni.z_2
import ei.*

class PrescriptionLookupFunction(private val parent: PetInteractor.PrescriptionTransformer.PrescriptionFlatMapFunction, private val prescription: RefreshPetAction) : f_2<Boolean, ek.a_2<out PetState>> {

    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Boolean): ek.a_2<out PetState> {
        return if (signedIn) {
            parent.transformer.interactor.petRepository
                    .fetchDetails(prescription.petId)
                    .map(PetDetailsEventMapper)
                    .h()
                    .F(PetState.FetchPetStarted)
        } else {
            z_2.h as ei.e<PetState>
        }
    }
}
