/*
 * Opens one list element as a nested object and builds a ProductSummaryImage from it through
 * ItemReader2.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemFragmentsReader : (ResponseReader.ListItemReader) -> ProductSummary.ProductSummaryImage {
    override fun invoke(reader: ResponseReader.ListItemReader): ProductSummary.ProductSummaryImage {
        return reader.readObject(ItemReader2)
    }
}
