/*
 * Replaces Loading with Idle and passes other states through, so next-page loads reach the reducer
 * as fetchMoreInProgress.
 */
package app.pets.stream

import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object LoadingStateMapper : Function<PetState, PetState> {
    override fun apply(it: PetState): PetState = if (it is PetState.Loading) PetState.Idle else it
}
