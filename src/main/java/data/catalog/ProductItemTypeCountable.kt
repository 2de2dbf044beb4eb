/*
 * Wraps one page of product items and attributes with a total count and end cursor, where
 * hasNextPage is the only non-null field.
 */
package data.catalog

data class ProductItemTypeCountable(
        val productItemTypes: List<ProductItemType>?,
        val attributes: List<AttributeType>?,
        val totalCount: Int?,
        val endCursor: String?,
        val hasNextPage: Boolean)
