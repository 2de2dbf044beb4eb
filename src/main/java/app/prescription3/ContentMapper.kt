/*
 * Wraps PrescriptionDetails.parse as a reader function so that ItemWrapperMapper can pass it to
 * readFragment.
 */
package app.prescription3

import app.order.PrescriptionDetails
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentMapper : Function1<ResponseReader, PrescriptionDetails> {
    override fun invoke(reader: ResponseReader): PrescriptionDetails {
        return PrescriptionDetails.parse(reader)
    }
}
