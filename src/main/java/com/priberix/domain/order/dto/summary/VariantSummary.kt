/*
 * Carries a serializable summary of one product variant; the shared NULL instance has an empty sku
 * and name, no price, image or stock flag, and is unpublished.
 */
package com.priberix.domain.order.dto.summary

import app.money.Money
import java.io.Serializable

data class VariantSummary(
    val variantId: String? = null,
    val sku: String,
    val name: String,
    val amount: Money?,
    val thumbnailImageUrl: String?,
    val isPublished: Boolean,
    val inStock: Boolean? = null,
) : Serializable {
    companion object {
        @JvmField
        val NULL = VariantSummary(
            variantId = null,
            sku = "",
            name = "",
            amount = null,
            thumbnailImageUrl = null,
            isPublished = false,
            inStock = null,
        )
    }
}
