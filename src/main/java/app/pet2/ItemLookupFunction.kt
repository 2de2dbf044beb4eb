/*
 * Turns the signed-in flag for one FetchPetsAction into a PetState stream. When signed in, it
 * calls fetchPrice with the action's query, kind id and refresh flag. When signed out, it returns
 * z_2.h.
 */
package app.pet2

import pet.FetchPetsAction
import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import hi.f_2
import ni.z_2
import ei.*

class ItemLookupFunction(private val parent: PetInteractor.ItemTransformer.ItemFlatMapFunction, private val item: FetchPetsAction) : f_2<Boolean, ek.a_2<PetState>> {

    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Boolean): ek.a_2<PetState> {
        return if (signedIn) {
            // PetCountableMapper turns each result into FetchPetsSuccess or PetError, and
            // PetState.Loading is handed to F.
            parent.transformer.interactor.petRepository
                    .fetchPrice(item.query, item.kindId, item.refresh)
                    .map(PetCountableMapper)
                    .h()
                    .F(PetState.Loading)
        } else {
            z_2.h as ei.e<PetState>
        }
    }
}
