/*
 * Variant search request; passing only a query string picks the one-argument constructor, which
 * sets refresh to true.
 */
package app.order.action

data class FetchProductVariantsAction(
        @JvmField val query: String? = null,
        @JvmField val refresh: Boolean = false
) {
    constructor(query: String) : this(query, true)
}
