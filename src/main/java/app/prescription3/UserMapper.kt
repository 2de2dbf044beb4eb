/*
 * Wraps PrescriptionItemDetails.FACTORY.parse as a reader function for the item fragment read in
 * ItemMapper.
 */
package app.prescription3

import app.order.PrescriptionItemDetails
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserMapper : Function1<ResponseReader, PrescriptionItemDetails> {
    override fun invoke(reader: ResponseReader): PrescriptionItemDetails {
        return PrescriptionItemDetails.FACTORY.parse(reader)
    }
}
