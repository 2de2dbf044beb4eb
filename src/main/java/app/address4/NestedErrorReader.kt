/*
 * Adapts ErrorReader to list items, so AddressCreateReader can read each element of the errors
 * list as an object.
 */
package app.address4

import com.apollographql.apollo.api.internal.ResponseReader

object NestedErrorReader : (ResponseReader.ListItemReader) -> CreateAddressMutation.Error {
	override fun invoke(listItemReader: ResponseReader.ListItemReader): CreateAddressMutation.Error {
		return listItemReader.readObject(ErrorReader)
	}
}
