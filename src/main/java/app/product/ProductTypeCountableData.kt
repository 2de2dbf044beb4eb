/*
 * One page of products, with a cursor and next-page flag.
 */
package app.product

data class ProductTypeCountableData(
    val products: List<ProductTypeData>,
    val cursor: String?,
    val hasNextPage: Boolean,
    val suggestions: List<String>?
)
