/*
 * Turns the signed-in flag for one FetchPetRxAction into a PrescriptionState stream. When signed
 * in, it calls fetchSummary with the action's petId, maps each result with PetRxEventMapper and
 * hands PrescriptionState.Empty to F. When signed out, it returns z_2.h.
 */
package app.pet2

import pet.FetchPetRxAction
import app.pet4.PrescriptionState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import hi.f_2
import ni.z_2
import ei.*

class RecordLookupFunction(private val parent: PetInteractor.RecordTransformer.RecordFlatMapFunction, private val record: FetchPetRxAction) : f_2<Boolean, ek.a_2<out PrescriptionState>> {

    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Boolean): ek.a_2<out PrescriptionState> {
        return if (signedIn) {
            parent.transformer.interactor.petRepository
                    .fetchSummary(record.petId)
                    .map(PetRxEventMapper)
                    .h()
                    .F(PrescriptionState.Empty)
        } else {
            z_2.h as ei.e<PrescriptionState>
        }
    }
}
