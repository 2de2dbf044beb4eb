/*
 * Builds an AddressUpdateMutation.Address from a response reader: the first listed field,
 * __typename, gives the string, and the fragment read through AddressDetailsMapper gives
 * AddressDetails.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.AddressDetails
import ei.*

object AddressMapper : (e1.l_2) -> AddressUpdateMutation.Address {
    override fun invoke(reader: e1.l_2): AddressUpdateMutation.Address {
        // Both !! calls throw if the reader yields null, so both values must be present.
        return AddressUpdateMutation.Address(
            reader.readString(AddressUpdateMutation.Address.RESPONSE_FIELDS[0])!!,
            AddressUpdateMutation.Address.Fragments(
                reader.readFragment(
                    AddressUpdateMutation.Address.Fragments.RESPONSE_FIELDS[0],
                    AddressDetailsMapper
                )!! as AddressDetails
            )
        )
    }
}
