package app.pets.stream

import hi.b_2

/**
 * Pair order is kind id first and search text second; ToItemMapper destructures in exactly this
 * order.
 */
object PairWithStateCombiner : b_2<PetsEvent.PetKindFilterChangedEvent, PetsViewState, Any> {
    override fun a(event: PetsEvent.PetKindFilterChangedEvent, state: PetsViewState): Any {
        return event.petKindId to state.searchText
    }
}
