/*
 * Opens one list element as a nested object and passes it to MedicationFragmentReader to build a
 * ProductSummaryVariant.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ConditionFragmentReader : (ResponseReader.ListItemReader) -> ProductSummary.ProductSummaryVariant {
    override fun invoke(reader: ResponseReader.ListItemReader): ProductSummary.ProductSummaryVariant {
        return reader.readObject(MedicationFragmentReader)
    }
}
