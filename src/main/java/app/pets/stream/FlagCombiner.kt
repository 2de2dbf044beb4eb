/*
 * Pairs a scroll-to-end event with the latest view state, packing hasNextPage, search text and
 * kind filter into one Triple.
 */
package app.pets.stream

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2

object FlagCombiner : BiFunction<PetsEvent.ScrollToEndEvent, PetsViewModel, Any> {
    override fun apply(event: PetsEvent.ScrollToEndEvent, state: PetsViewModel): Any {
        return Triple(state.pets?.hasNextPage, state.searchText, state.filterPetKindId)
    }
}
