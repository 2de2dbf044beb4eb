/*
 * Builds a DraftOrderLineDeleteResult from a response object by reading __typename first and then
 * the nested object through CountryReader.
 */
package app.draftorder2

import app.draftorder2.DraftOrderLineDeleteMutation.DraftOrderLineDelete
import com.apollographql.apollo.api.internal.ResponseReader

object AddressReader : (ResponseReader) -> DraftOrderLineDeleteResult {
    override fun invoke(reader: ResponseReader): DraftOrderLineDeleteResult {
        val fields = DraftOrderLineDeleteResult.FIELDS
        val typename = reader.readString(fields[0])!!
        // There is no !! here, so a null nested object is passed into the result as null.
        val orderLine = reader.readObject(fields[1], CountryReader)
        return DraftOrderLineDeleteResult(typename, orderLine)
    }
}
