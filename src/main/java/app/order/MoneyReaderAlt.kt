package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Hands the reader straight to AddressDetails.PARSER; no field is read here.
 */
object MoneyReaderAlt : (ResponseReader) -> AddressDetails {
  override fun invoke(reader: ResponseReader): AddressDetails {
    return AddressDetails.PARSER.parse(reader)
  }
}
