package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a product image. Both strings are required, so a null value throws.
 */
object ItemReader2 : (ResponseReader) -> ProductSummary.ProductSummaryImage {
    override fun invoke(reader: ResponseReader): ProductSummary.ProductSummaryImage {
        val fields = ProductSummary.ProductSummaryImage.FIELDS;
        val tmp0info = reader.readString(fields[0])!!;
        val tmp0alt = reader.readString(fields[1])!!;
        val retVal = ProductSummary.ProductSummaryImage(tmp0info,tmp0alt);
        return retVal;
    }
}
