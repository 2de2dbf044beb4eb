package app.address4

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.AddressDetails

/**
 * Reads the AddressDetails fragment through its own PARSER, for use on nested address objects.
 */
object AddressDetailsMapper : (ResponseReader) -> AddressDetails {
    override fun invoke(reader: ResponseReader): AddressDetails {
        return AddressDetails.PARSER.parse(reader)
    }
}
