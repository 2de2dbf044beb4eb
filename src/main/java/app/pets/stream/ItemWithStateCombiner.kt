/*
 * Pairs a search-text change with the latest kind filter into Pair(text, kindId); the text comes
 * from the event, not from state.
 */
package app.pets.stream

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2

object ItemWithStateCombiner : BiFunction<PetsEvent.SearchTextChangedEvent, PetsViewModel, Any> {
    override fun apply(event: PetsEvent.SearchTextChangedEvent, state: PetsViewModel): Any {
        return event.searchText to state.filterPetKindId
    }
}
