package app.draftorder2

import app.order.VariantSummary
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Adapts VariantSummary.mapper so VariantReader can pass it to readFragment.
 */
internal object VariantSummary2Reader : (ResponseReader) -> VariantSummary {
    override fun invoke(reader: ResponseReader): VariantSummary = VariantSummary.mapper.map(reader)
}
