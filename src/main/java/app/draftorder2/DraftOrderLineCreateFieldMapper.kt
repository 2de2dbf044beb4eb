/*
 * Turns the draftOrderLineCreate payload into a DraftOrderLineCreate by reading the required
 * __typename, asserted non-null, and handing the optional orderLine object to
 * OrderLineFieldMapper.
 */
package app.draftorder2

import app.draftorder2.DraftOrderLineCreateMutation.DraftOrderLineCreate
import com.apollographql.apollo.api.internal.ResponseReader

object DraftOrderLineCreateFieldMapper : (ResponseReader) -> DraftOrderLineCreate {
    override fun invoke(reader: ResponseReader) = DraftOrderLineCreate(
        reader.readString(DraftOrderLineCreate.RESPONSE_FIELDS[0])!!,
        reader.readObject(DraftOrderLineCreate.RESPONSE_FIELDS[1], OrderLineFieldMapper)
    )
}
