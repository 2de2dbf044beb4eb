package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Reads each list element as an object through AmountWithCurrencyReader; elements may be null.
 */
object PriceAmountReader : Function1<ResponseReader.ListItemReader, PrescriptionPetDetails.Allergy?> {
  override fun apply(reader: ResponseReader.ListItemReader): PrescriptionPetDetails.Allergy? {
    return reader.readObject(AmountWithCurrencyReader)
  }
}
