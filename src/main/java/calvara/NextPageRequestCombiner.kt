/*
 * Pairs a FetchVetsAction for the current search text and stored cursor with state.hasNextPage,
 * e.g. ("ab", "c1") with true, so HasNextPagePredicate can gate the pair and RequestExtractor can
 * unwrap it.
 */
package calvara

import io.reactivex.rxjava3.functions.BiFunction
import action.FetchVetsAction
import ei.*

object NextPageRequestCombiner : hi.b_2<Any, Any, Any> {
    override fun a(event: Any, state: Any): Any {
        event as TelvoVikEvent.FetchFirstPageEvent
        state as TelvoVikState
        return Pair(FetchVetsAction(state.searchText, state.cursor), state.hasNextPage)
    }
}
