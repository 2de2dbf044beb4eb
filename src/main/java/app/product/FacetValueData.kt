/*
 * One facet value, linked to its facet through parentId.
 */
package app.product

data class FacetValueData(
    val parentId: String,
    val id: String,
    val name: String
)
