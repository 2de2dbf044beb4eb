package app.pets.stream

import hi.b_2

object FlagCombiner : b_2<PetsEvent.ScrollToEndEvent, PetsViewState, Any> {
    override fun a(event: PetsEvent.ScrollToEndEvent, state: PetsViewState): Any {
        // hasNextPage is null while no pets are loaded; TrueFlagFilter treats that as false.
        return Triple(state.pets?.hasNextPage, state.searchText, state.filterPetKindId)
    }
}
