package app.draftorder2

import app.draftorder2.SingleOrderQuery.Prescription
import app.io.ResponseReader

object VariantSummaryFieldMapper : (ResponseReader.ObjectReader) -> Prescription {
    /**
     * Hands the nested object to VariantSummaryMapper without any null handling of its own.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(VariantSummaryMapper)
}
