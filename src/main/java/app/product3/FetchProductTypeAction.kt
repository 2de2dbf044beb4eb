package app.product3

/**
 * All four fields are nullable but none has a default, so each must be passed.
 */
data class FetchProductTypeAction(
    val query: String?,
    val productCategoryId: String?,
    val filters: Map<String,List<String>>?,
    val cursor: String?
) {
    /** The product search's request: its query, facet values and their ids grouped by facet, and cursor. */
    constructor(query: String?, facetValues: List<data.catalog.FacetValue>, filters: Map<String, List<String>>?, cursor: String?) :
        this(query, null as String?, filters, cursor)
}
