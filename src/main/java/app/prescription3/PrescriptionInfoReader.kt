/*
 * Parses a PrescriptionSummary through its mapper; PrescriptionFragmentsReader uses it for each
 * node's fragment data.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PrescriptionSummary

internal object PrescriptionInfoReader :
        Function1<ResponseReader, PrescriptionSummary>{
    override operator fun invoke(reader: ResponseReader): PrescriptionSummary =
            PrescriptionSummary.mapper.parse(reader)
}
