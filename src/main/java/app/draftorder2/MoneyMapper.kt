package app.draftorder2

import app.order.VariantSummary2
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Adapts VariantSummary2.mapper so VariantReader can pass it to readFragment.
 */
internal object VariantSummary2Reader : Lambda<VariantSummary2>(1), (ResponseReader) -> VariantSummary2 {
    override fun invoke(reader: ResponseReader): VariantSummary2 = VariantSummary2.mapper.read(reader)
}
