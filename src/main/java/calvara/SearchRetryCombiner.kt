package calvara

import io.reactivex.rxjava3.functions.BiFunction
import action.FetchVetsAction

object SearchRetryCombiner : BiFunction<Any, Any, Any> {
    override fun apply(event: Any, state: Any): Any {
        // Re-runs the search from the first page with the text currently held in state.
        return FetchVetsAction((state as TelvoVikState).searchText, null)
    }
}
