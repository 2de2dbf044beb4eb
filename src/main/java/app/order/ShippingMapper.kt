package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adds no field logic itself; parsing goes wholly to PrescriptionSummary.mapper.
 */
object ShippingMapper : Function1<ResponseReader, PrescriptionSummary> {
    override fun invoke(reader: ResponseReader): PrescriptionSummary {
        return PrescriptionSummary.mapper.parse(reader)
    }
}
