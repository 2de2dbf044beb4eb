/*
 * Exposes PrescriptionInfo.FACTORY.parse as a function that turns a ResponseReader into a
 * PrescriptionInfo.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object AllergiesReader : (ResponseReader) -> PrescriptionInfo {
    override fun invoke(reader: ResponseReader): PrescriptionInfo {
        return PrescriptionInfo.FACTORY.parse(reader)
    }
}
