package app.pets.stream

import app.pet4.PetState
import hi.f_2

object LoadingStateMapper : f_2<PetState, PetState> {
    /**
     * Turns Loading into Idle so the reducer marks fetchMoreInProgress, not fetchInProgress.
     */
    override fun c(it: PetState): PetState = if (it is PetState.Loading) PetState.Idle else it
}
