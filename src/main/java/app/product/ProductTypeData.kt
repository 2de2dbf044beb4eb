/*
 * Holds one product type's id, name, stock flag, optional thumbnail and optional price range.
 */
package app.product

import money.MoneyData

data class ProductTypeData(
    val id: String,
    val name: String,
    val inStock: Boolean,
    val thumbnailImageUrl: String?,
    val minPrice: MoneyData?,
    val maxPrice: MoneyData?,
)
