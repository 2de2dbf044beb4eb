/*
 * Category from the remote API, with its kind and facets.
 */
package app.product

data class ProductCategoryData(
    val id: String,
    val name: String,
    val type: PrescriptionType,
    val facets: List<FacetData>
)
