package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a product variant: first its typename, then the VariantSummary fragment, which is wrapped
 * in ProductSummaryVariantFragments. A null typename or fragment throws.
 */
object MedicationFragmentReader : (ResponseReader) -> ProductSummary.ProductSummaryVariant {
    override fun invoke(reader: ResponseReader): ProductSummary.ProductSummaryVariant {
        val fields = ProductSummary.ProductSummaryVariant.FIELDS
        return ProductSummary.ProductSummaryVariant(
            reader.readString(fields[0])!!,
            ProductSummary.ProductSummaryVariant.ProductSummaryVariantFragments(
                variantSummary = reader.readFragment(ProductSummary.ProductSummaryVariant.ProductSummaryVariantFragments.FIELDS[0]) { p1 -> VariantSummary.mapper.map(p1) }!!
            )
        )
    }
}
