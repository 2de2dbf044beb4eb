package app.pets.stream

import hi.b_2

object PairWithStateCombiner2 : b_2<PetsEvent.RefreshEvent, PetsViewState, Any> {
    /**
     * Pair order is search text first and kind id second, as PairToItemMapper reads it.
     */
    override fun a(event: PetsEvent.RefreshEvent, state: PetsViewState): Any =
        state.searchText to state.filterPetKindId
}
