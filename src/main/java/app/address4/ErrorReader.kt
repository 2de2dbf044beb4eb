/*
 * Builds a CreateAddressMutation.Error from one error object by reading Error.FIELDS in order: the
 * required __typename, which throws at !! if null, then the nullable field and message.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object ErrorReader : (ResponseReader) -> CreateAddressMutation.Error {
	override fun invoke(responseReader: ResponseReader): CreateAddressMutation.Error {
		return CreateAddressMutation.Error(
				__typename = responseReader.readString(CreateAddressMutation.Error.FIELDS.get(0))!!,
				field = responseReader.readString(CreateAddressMutation.Error.FIELDS.get(1)),
				message = responseReader.readString(CreateAddressMutation.Error.FIELDS.get(2))
		)
	}
}
