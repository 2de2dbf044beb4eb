package app.draftorder2

import app.io.ResponseReader
import app.order.ProductItemSummary

object ProductItemSummaryMapper : (ResponseReader) -> ProductItemSummary {
    /**
     * Reading is left entirely to ProductItemSummary.MAPPER.
     */
    override fun invoke(reader: ResponseReader): ProductItemSummary = ProductItemSummary.MAPPER.read(reader)
}
