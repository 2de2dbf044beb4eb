package app.pets.stream

import app.pet4.PetState
import hi.f_2

object LoadingToIdleMapper : f_2<PetState, PetState> {
    /**
     * Turns Loading into Cleared so the reducer marks refreshing; other states pass through.
     */
    override fun c(it: PetState): PetState = if (it is PetState.Loading) PetState.Cleared else it
}
