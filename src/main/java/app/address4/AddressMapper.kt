package app.address4

import app.order.AddressDetails

/**
 * Both values are required. !! throws if the typename or the fragment is missing.
 */
object AddressMapper : (e1.l_2) -> AddressUpdateMutation.Address {
    override fun invoke(reader: e1.l_2): AddressUpdateMutation.Address {
        return AddressUpdateMutation.Address(
            reader.g(AddressUpdateMutation.Address.RESPONSE_FIELDS[0])!!,
            AddressUpdateMutation.Address.Fragments(
                reader.a(
                    AddressUpdateMutation.Address.Fragments.RESPONSE_FIELDS[0],
                    AddressDetailsMapper
                )!! as AddressDetails
            )
        )
    }
}
