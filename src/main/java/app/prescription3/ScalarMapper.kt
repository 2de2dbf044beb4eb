/*
 * Wraps PrescriptionInfo.FACTORY.parse as a reader function for the prescription fragment in
 * PrescriptionItemMapper.
 */
package app.prescription3

import app.order.PrescriptionInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object ScalarMapper : Function1<ResponseReader, PrescriptionInfo> {
    override fun invoke(reader: ResponseReader): PrescriptionInfo {
        return PrescriptionInfo.FACTORY.parse(reader)
    }
}
