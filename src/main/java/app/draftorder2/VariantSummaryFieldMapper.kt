/*
 * Reads one list element as a Prescription by passing its object to VariantSummaryMapper.
 */
package app.draftorder2

import app.draftorder2.SingleOrderQuery.Prescription
import com.apollographql.apollo.api.internal.ResponseReader

object VariantSummaryFieldMapper : (ResponseReader.ListItemReader) -> Prescription {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(VariantSummaryMapper)
}
