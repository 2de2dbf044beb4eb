/*
 * Parses a PrescriptionItemDetails fragment through its FACTORY; ItemReader uses it to fill each
 * item's fragments.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PrescriptionItemDetails

internal object PrescriptionItemDetailsReader :
        Function1<ResponseReader, PrescriptionItemDetails>{
    override operator fun invoke(reader: ResponseReader): PrescriptionItemDetails =
            PrescriptionItemDetails.FACTORY.parse(reader)
}
