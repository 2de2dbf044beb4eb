/*
 * Builds a CreateAddressMutation.Address by reading its required __typename, then reading the
 * AddressDetails fragment through AddressDetailsReader and wrapping it in AddressFragments; a null
 * fragment result fails at the cast.
 */
package app.address4

import app.order.AddressDetails
import com.apollographql.apollo.api.internal.ResponseReader

object AddressReader : (ResponseReader) -> CreateAddressMutation.Address {
	override fun invoke(responseReader: ResponseReader): CreateAddressMutation.Address {
		return CreateAddressMutation.Address(
				__typename = responseReader.readString(CreateAddressMutation.Address.FIELDS.get(0))!!,
				fragments = CreateAddressMutation.Address.AddressFragments(
						addressDetails = responseReader.readFragment(CreateAddressMutation.Address.AddressFragments.FIELDS.get(0), AddressDetailsReader) as AddressDetails
				)
		)
	}
}
