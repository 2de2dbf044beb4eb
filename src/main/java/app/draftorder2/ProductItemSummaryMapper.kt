/*
 * Adapts ProductItemSummary.MAPPER to a function type so ItemFragmentMapper2 can pass it to
 * readFragment.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.ProductItemSummary

object ProductItemSummaryMapper : (ResponseReader) -> ProductItemSummary {
    override fun invoke(reader: ResponseReader): ProductItemSummary = ProductItemSummary.MAPPER.read(reader)
}
