/*
 * Parses a PrescriptionInfo fragment through its FACTORY; PrescriptionReader passes it to
 * readFragment for each prescription.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PrescriptionInfo

internal object PrescriptionInfoFragmentReader :
        Function1<ResponseReader, PrescriptionInfo>{
    override operator fun invoke(reader: ResponseReader): PrescriptionInfo =
            PrescriptionInfo.FACTORY.parse(reader)
}
