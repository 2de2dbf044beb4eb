package app.draftorder2

import app.draftorder2.DraftOrderLineDeleteMutation.OrderLine
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CountryReader : (ResponseReader) -> DraftOrderLineDeleteOrderLine {
    override fun invoke(reader: ResponseReader): DraftOrderLineDeleteOrderLine {
        val fields = DraftOrderLineDeleteOrderLine.FIELDS
        val typename = reader.readString(fields[0])!!
        // Both __typename and id are required, so a null in either throws NullPointerException.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        return DraftOrderLineDeleteOrderLine(typename, id)
    }
}
