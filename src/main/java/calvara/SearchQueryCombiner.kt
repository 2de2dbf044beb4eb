package calvara

import action.FetchVetsAction

object SearchQueryCombiner : hi.b_2<Any, Any, Any> {

    override fun a(event: Any, state: Any): Any {
        // Uses the event's text, not the state's, with a null cursor so results start fresh.
        return FetchVetsAction((event as TelvoVikEvent.SearchTextChangedEvent).text, null)
    }
}
