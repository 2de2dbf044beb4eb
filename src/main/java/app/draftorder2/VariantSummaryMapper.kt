/*
 * Builds a SingleOrderQuery Prescription from a reader.
 */
package app.draftorder2

import app.draftorder2.SingleOrderQuery.Prescription
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.RxSummary

//region Mapper
object VariantSummaryMapper : (ResponseReader) -> Prescription {
    /**
     * Reads the required first string field, then the RxSummary fragment through MoneyFieldMapper,
     * asserting that it is present, and wraps the fragment in PrescriptionFragments.
     */
    override fun invoke(reader: ResponseReader) = Prescription(
        reader.readString(Prescription.FIELDS[0])!!,
        Prescription.PrescriptionFragments(
            reader.readFragment<RxSummary>(Prescription.PrescriptionFragments.FIELDS[0], MoneyFieldMapper)!!
        )
    )
}
//endregion
