/*
 * Builds a DraftOrderLineDeleteOrderLine from a response object by reading __typename and then id,
 * by position in its FIELDS array.
 */
package app.draftorder2

import app.draftorder2.DraftOrderLineDeleteMutation.OrderLine
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.*

object CountryReader : (ResponseReader) -> DraftOrderLineDeleteOrderLine {
    override fun invoke(reader: ResponseReader): DraftOrderLineDeleteOrderLine {
        val fields = DraftOrderLineDeleteOrderLine.FIELDS
        val typename = reader.readString(fields[0])!!
        // The second field is cast before reading, so a field of another kind throws
        // ClassCastException, and !! turns a missing id into a NullPointerException.
        val id = reader.d<String>(fields[1] as c1.p_2.d_2)!!
        return DraftOrderLineDeleteOrderLine(typename, id)
    }
}
