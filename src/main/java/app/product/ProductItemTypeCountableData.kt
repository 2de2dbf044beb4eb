/*
 * One page of item types with total count, end cursor and next-page flag.
 */
package app.product

data class ProductItemTypeCountableData(
    val productItemTypes: List<ProductItemTypeData>?,
    val attributes: List<AttributeTypeData>?,
    val totalCount: Int?,
    val endCursor: String?,
    val hasNextPage: Boolean
)
