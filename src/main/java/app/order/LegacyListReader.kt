/*
 * Reads one AddressDetails object by delegating to AddressDetails.PARSER, in the shape of an
 * object reader function.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object LegacyListReader : (ResponseReader) -> AddressDetails {
    override fun invoke(reader: ResponseReader): AddressDetails {
        return AddressDetails.PARSER.map(reader)
    }
}
