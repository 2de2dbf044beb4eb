/*
 * Builds a first-page FetchVetsAction (null cursor) from the new search text; the state argument
 * is ignored.
 */
package calvara

import io.reactivex.rxjava3.functions.BiFunction
import action.FetchVetsAction
import ei.*

object SearchQueryCombiner : BiFunction<Any, Any, Any> {

    override fun apply(event: Any, state: Any): Any {
        return FetchVetsAction((event as TelvoVikEvent.SearchTextChangedEvent).text, null)
    }
}
