/*
 * On a refresh event, takes both search text and kind filter from the latest state as Pair(text,
 * kindId).
 */
package app.pets.stream

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2

object PairWithStateCombiner2 : BiFunction<PetsEvent.RefreshEvent, PetsViewModel, Any> {
    override fun apply(event: PetsEvent.RefreshEvent, state: PetsViewModel): Any =
        state.searchText to state.filterPetKindId
}
