package app.prescription3

import app.marshal.ResponseReader
import app.order.PrescriptionItemDetails

/**
 * Delegates to PrescriptionItemDetails.FACTORY, which reads the fragment fields from the current
 * object.
 */
internal object PrescriptionItemDetailsReader :
        Function1<ResponseReader, PrescriptionItemDetails>{
    override operator fun invoke(reader: ResponseReader): PrescriptionItemDetails =
            PrescriptionItemDetails.FACTORY.map(reader)
}
