/*
 * Named facet carrying the list of values that belong to it.
 */
package app.product

data class FacetData(
    val id: String,
    val name: String,
    val values: List<FacetValueData>
)
