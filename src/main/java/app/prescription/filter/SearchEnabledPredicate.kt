/*
 * Lets a search text change through only while the store's filterEnabled flag is true; the text
 * itself is not inspected.
 */
package app.prescription.filter

import app.prescription.filter.SearchVariantsEvent.SearchTextChangedEvent
import hi.g_2

class SearchEnabledPredicate(
    private val store: PrescriptionOrderStore
) : g_2<SearchTextChangedEvent> {
    override fun b(data: SearchTextChangedEvent): Boolean = store.filterEnabled
}
