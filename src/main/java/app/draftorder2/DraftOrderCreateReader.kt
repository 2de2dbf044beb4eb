/*
 * Builds one DraftOrderCreate payload from a ResponseReader for
 * DraftOrderCreateMutation.DataMapper, reading FIELDS by index and passing the nested order to
 * OrderDetailsReader.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

object DraftOrderCreateReader : (ResponseReader) -> DraftOrderCreateMutation.DraftOrderCreate {

    override fun invoke(reader: ResponseReader): DraftOrderCreateMutation.DraftOrderCreate {
        // The !! throws when __typename is missing, matching FIELDS[0]'s non-optional flag.
        return DraftOrderCreateMutation.DraftOrderCreate(
            typename = reader.readString(
                DraftOrderCreateMutation.DraftOrderCreate.FIELDS[0])!!,
            order = reader.readObject(
                DraftOrderCreateMutation.DraftOrderCreate.FIELDS[1],
                OrderDetailsReader
            )
        )
    }

}
