/*
 * Builds an AddressUpdateMutation.AddressError from an error object by reading
 * Error.RESPONSE_FIELDS by position: a required string first, where null throws at !!, then two
 * nullable strings.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object ErrorMapper : (ResponseReader) -> AddressUpdateMutation.AddressError {

	override fun invoke(reader: ResponseReader): AddressUpdateMutation.AddressError {
		val FIELDS = AddressUpdateMutation.Error.RESPONSE_FIELDS;
		return AddressUpdateMutation.AddressError(
				reader.readString(FIELDS.get(0))!!,
				reader.readString(FIELDS.get(1)),
				reader.readString(FIELDS.get(2))
		)
	}
}
