/*
 * Returns hasNextPage from the first element of a products-and-search-text pair.
 */
package app.prescription.filter

import hi.g_2
import summary.VariantCountable

object SelectablePredicate : g_2<Any?> {
    override fun b(state: Any?): Boolean {
        return (state as Pair<VariantCountable, String>).first.hasNextPage
    }
}
