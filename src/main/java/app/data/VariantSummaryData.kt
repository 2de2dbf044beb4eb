/*
 * Summarizes a variant: SKU, name, optional price and thumbnail, and a published flag.
 */
package app.data

import money.MoneyData

data class VariantSummaryData(
    val variantId:String,
    val sku:String,
    val name:String,
    val amount: MoneyData?,
    val thumbnailImageUrl:String?,
    val isPublished: Boolean
)
