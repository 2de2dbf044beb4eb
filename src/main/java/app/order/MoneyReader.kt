/*
 * Hands all AddressDetails parsing to AddressDetails.PARSER, so the field order and null rules
 * come from it.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object MoneyReader : Function1<ResponseReader, AddressDetails> {
  override fun apply(reader: ResponseReader): AddressDetails {
    return AddressDetails.PARSER.parse(reader)
  }
}
