/*
 * Builds an Address from a required typename plus a required fragment. MoneyReader parses the
 * fragment, passing it to AddressDetails.PARSER, and the result is cast to AddressDetails.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object SubtotalReader : Function1<ResponseReader, UserDetails.Address> {
  override fun apply(reader: ResponseReader): UserDetails.Address {
    return UserDetails.Address(
        reader.readString(UserDetails.Address.FIELDS[0],)!!,
        UserDetails.Address.Fragments(reader.readFragment(UserDetails.Address.Fragments.FIELDS[0],MoneyReader)!! as AddressDetails)

    )
  }
}
