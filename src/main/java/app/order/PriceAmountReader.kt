package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Reads each list element as an object through AmountWithCurrencyReader; readList gives null for a null element.
 */
object PriceAmountReader : (ResponseReader.ListItemReader) -> PrescriptionPetDetails.Allergy {
  override fun invoke(reader: ResponseReader.ListItemReader): PrescriptionPetDetails.Allergy {
    return reader.readObject(AmountWithCurrencyReader)
  }
}
