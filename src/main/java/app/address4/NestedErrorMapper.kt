package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object NestedErrorMapper : (ResponseReader.ListItemReader) -> AddressUpdateMutation.Error {
	override fun invoke(reader: ResponseReader.ListItemReader): AddressUpdateMutation.Error {
		// Each list element is read as a nested object through ErrorMapper.
		return reader.readObject(ErrorMapper)
	}
}
