package util

import app.data.VariantSummaryData
import app.money.Money
import com.priberix.domain.order.dto.summary.VariantSummary

object ListUtil {

    /**
     * The variant as the app shows it; its price keeps currency and amount.
     */
    @JvmStatic
    fun toVariantSummary(variant: VariantSummaryData): VariantSummary = VariantSummary(
        variantId = variant.variantId,
        sku = variant.sku,
        name = variant.name,
        amount = variant.amount?.let { Money(it.currency, it.amount) },
        thumbnailImageUrl = variant.thumbnailImageUrl,
        isPublished = variant.isPublished
    )
}
