package app.pets.stream

import hi.b_2

object ItemWithStateCombiner : b_2<PetsEvent.SearchTextChangedEvent, PetsViewState, Any> {
    override fun a(event: PetsEvent.SearchTextChangedEvent, state: PetsViewState): Any {
        // Text is taken from the event itself; kind id is read from the current state.
        return event.searchText to state.filterPetKindId
    }
}
