/*
 * Requests the first page again for the search text already in state; the event itself is ignored.
 */
package calvara

import io.reactivex.rxjava3.functions.BiFunction
import action.FetchVetsAction
import ei.*

object SearchRetryCombiner : hi.b_2<Any, Any, Any> {
    override fun a(event: Any, state: Any): Any {
        return FetchVetsAction((state as TelvoVikState).searchText, null)
    }
}
