/*
 * Product item type; every field except id, name and partNumber is nullable and may be absent.
 */
package app.product

import money.MoneyData

data class ProductItemTypeData(
    val id: String,
    val name: String,
    val partNumber: String,
    val inStock: Boolean?,
    val thumbnailUrl: String?,
    val wholesaleDosage: String?,
    val clinicPrice: MoneyData?,
    val attributes: List<AttributeTypeData>?
)
