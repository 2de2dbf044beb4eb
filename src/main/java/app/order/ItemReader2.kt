/*
 * Builds a ProductSummaryImage from two required strings read at FIELDS[0] and FIELDS[1].
 * ItemFragmentsReader uses it for each list element.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader2 : (ResponseReader) -> ProductSummary.ProductSummaryImage {
    override fun invoke(reader: ResponseReader): ProductSummary.ProductSummaryImage {
        val fields = ProductSummary.ProductSummaryImage.FIELDS
        return ProductSummary.ProductSummaryImage(
            reader.readString(fields[0])!!,
            reader.readString(fields[1])!!
        )
    }
}
