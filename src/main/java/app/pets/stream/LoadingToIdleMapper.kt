/*
 * Replaces Loading with Cleared and leaves other states unchanged, so refresh loads set refreshing
 * in the reducer instead of fetchInProgress.
 */
package app.pets.stream

import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object LoadingToIdleMapper : Function<PetState, PetState> {
    override fun apply(it: PetState): PetState = if (it is PetState.Loading) PetState.Cleared else it
}
