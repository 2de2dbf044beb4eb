/*
 * Parses the AddressDetails fragment by passing the reader straight to AddressDetails.PARSER, for
 * use by AddressReader.
 */
package app.address4

import app.order.AddressDetails
import com.apollographql.apollo.api.internal.ResponseReader

object AddressDetailsReader : (ResponseReader) -> AddressDetails {
	override fun invoke(responseReader: ResponseReader): AddressDetails {
		return AddressDetails.PARSER.parse(responseReader)
	}
}
