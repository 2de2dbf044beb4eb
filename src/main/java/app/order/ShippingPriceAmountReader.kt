package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Reads each list element as an object through ShippingAmountReader; readList gives null for a null element.
 */
object ShippingPriceAmountReader : (ResponseReader.ListItemReader) -> PrescriptionPetDetails.CurrentMedication {
  override fun invoke(reader: ResponseReader.ListItemReader): PrescriptionPetDetails.CurrentMedication {
    return reader.readObject(ShippingAmountReader)
  }
}
