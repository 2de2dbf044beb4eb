/*
 * Pairs the new text from a SearchTextChangedEvent with the current SearchVariantsState; an
 * argument of any other type throws on its cast.
 */
package app.prescription.filter

import hi.b_2

object SearchTextPairCombiner : b_2<Any?, Any?, Pair<String, SearchVariantsState>> {
    override fun a(
        event: Any?, state: Any?
    ): Pair<String, SearchVariantsState> {
        return Pair(
            (event as SearchVariantsEvent.SearchTextChangedEvent).searchText, state as SearchVariantsState
        )
    }
}
