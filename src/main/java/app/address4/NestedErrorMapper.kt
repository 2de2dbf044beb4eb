/*
 * Adapts ErrorMapper to list items, reading each errors entry as an object for
 * AddressCreateMapper.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object NestedErrorMapper : (ResponseReader.ListItemReader) -> AddressUpdateMutation.AddressError {
	override fun invoke(reader: ResponseReader.ListItemReader): AddressUpdateMutation.AddressError {
		return reader.readObject(ErrorMapper)
	}
}
