/*
 * Builds a CreateAddressMutation.AddressCreate from the addressCreate response object by reading
 * FIELDS by position: the required __typename (a null throws at !!), then the optional address via
 * AddressReader, then the optional error list via NestedErrorReader.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object AddressCreateReader : (ResponseReader) -> CreateAddressMutation.AddressCreate {
	override fun invoke(responseReader: ResponseReader): CreateAddressMutation.AddressCreate {
		return CreateAddressMutation.AddressCreate(
				__typename = responseReader.readString(CreateAddressMutation.AddressCreate.FIELDS.get(0))!!,
				address = responseReader.readObject(CreateAddressMutation.AddressCreate.FIELDS.get(1), AddressReader),
				errors = responseReader.readList(CreateAddressMutation.AddressCreate.FIELDS.get(2), NestedErrorReader)?.map { it!! }
		)
	}
}
