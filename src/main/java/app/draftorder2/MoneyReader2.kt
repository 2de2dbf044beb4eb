/*
 * Builds an UpdateDraftOrderLineItem from a response object by reading __typename and id, the
 * first two entries of its FIELDS array.
 */
package app.draftorder2

import app.draftorder2.UpdateDraftOrderLineMutation.Item
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.*

object MoneyReader2 : (ResponseReader) -> UpdateDraftOrderLineItem {
    override fun invoke(reader: ResponseReader): UpdateDraftOrderLineItem {
        val fields = UpdateDraftOrderLineItem.FIELDS
        val typename = reader.readString(fields[0])!!
        // Both values are required: !! throws NullPointerException when either is null, and the
        // cast throws ClassCastException if the field is of another kind.
        val id = reader.d<String>(fields[1] as c1.p_2.d_2)!!
        return UpdateDraftOrderLineItem(typename, id)
    }
}
