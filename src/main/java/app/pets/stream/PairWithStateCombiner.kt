/*
 * Pairs a kind-filter change with the latest search text as Pair(kindId, text), the reverse order
 * of the other combiners, which ToItemMapper expects.
 */
package app.pets.stream

import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2

object PairWithStateCombiner : BiFunction<PetsEvent.PetKindFilterChangedEvent, PetsViewModel, Any> {
    override fun apply(event: PetsEvent.PetKindFilterChangedEvent, state: PetsViewModel): Any {
        return event.petKindId to state.searchText
    }
}
