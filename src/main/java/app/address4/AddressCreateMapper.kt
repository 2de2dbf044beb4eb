/*
 * Builds an AddressUpdateResult from a response object by position: field 0 as a required string
 * (null throws at !!), field 1 as a nullable error list via NestedErrorMapper, field 2 via
 * AddressMapper.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object AddressCreateMapper : (ResponseReader) -> AddressUpdateMutation.AddressUpdateResult {

	override fun invoke(reader: ResponseReader): AddressUpdateMutation.AddressUpdateResult {
		val FIELDS = AddressUpdateMutation.AddressUpdate.RESPONSE_FIELDS;
		return AddressUpdateMutation.AddressUpdateResult(
				reader.readString(FIELDS.get(0))!!,
				reader.readList(FIELDS.get(1), NestedErrorMapper)?.map { it!! },
				reader.readObject(FIELDS.get(2), AddressMapper)
		)
	}
}
