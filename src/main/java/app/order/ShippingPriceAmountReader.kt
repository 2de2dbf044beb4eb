package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Reads each list element as an object through ShippingAmountReader; elements may be null.
 */
object ShippingPriceAmountReader : Function1<ResponseReader.ListItemReader, PrescriptionPetDetails.CurrentMedication?> {
  override fun apply(reader: ResponseReader.ListItemReader): PrescriptionPetDetails.CurrentMedication? {
    return reader.readObject(ShippingAmountReader)
  }
}
