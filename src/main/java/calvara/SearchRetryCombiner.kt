package calvara

import action.FetchVetsAction

object SearchRetryCombiner : hi.b_2<Any, Any, Any> {
    override fun a(event: Any, state: Any): Any {
        // Re-runs the search from the first page with the text currently held in state.
        return FetchVetsAction((state as TelvoVikState).searchText, null)
    }
}
