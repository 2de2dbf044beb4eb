/*
 * On a reset event, pairs the current state's products with its search text; null products make
 * the call throw.
 */
package app.prescription.filter

import hi.b_2
import summary.VariantCountable

object SearchStateCombiner : b_2<Any?, Any?, Pair<VariantCountable, String>> {
    override fun a(event: Any?, state: Any?): Pair<VariantCountable, String> {
        event as SearchVariantsEvent.ResetEvent
        state as SearchVariantsState
        return Pair(state.products!!, state.searchText)
    }
}
