package data.catalog

/**
 * One page of product search results; suggestions may be null.
 */
data class ProductTypeCountable(
    val products: List<ProductVariantSummary>,
    val cursor: String?,
    val hasNextPage: Boolean,
    val suggestions: List<String>?
) {
    /** The product types and suggestions under the names the product search reads them by. */
    val variants get() = products
    val facets get() = suggestions
}
