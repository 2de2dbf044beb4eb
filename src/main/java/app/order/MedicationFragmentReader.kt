package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a product variant: first its typename, then the VariantSummary fragment, which is wrapped
 * in ProductSummaryVariantFragments. A null typename or fragment throws.
 */
object MedicationFragmentReader : (ResponseReader) -> ProductSummary.ProductSummaryVariant {
    override fun invoke(reader: ResponseReader): ProductSummary.ProductSummaryVariant {
        val fields = ProductSummary.ProductSummaryVariant.FIELDS;
        val tmp0 = reader.readString(fields[0])!!;
        val tmp0fragments = reader.readFragment(ProductSummary.ProductSummaryVariant.ProductSummaryVariantFragments.FIELDS[0]) { p1 -> VariantSummary.mapper.map(p1)}!!;
        val tmp1fragments = ProductSummary.ProductSummaryVariant.ProductSummaryVariantFragments(
            variantSummary = tmp0fragments
        )
        return ProductSummary.ProductSummaryVariant(tmp0,tmp1fragments)
    }
}
