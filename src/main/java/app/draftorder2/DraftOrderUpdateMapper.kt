package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.UpdateDraftOrderMutation.DraftOrderUpdate
import ei.*

/**
 * Indices 0 to 2 must match DraftOrderUpdate.FIELDS. A missing __typename throws. A null errors
 * list stays null, but a null entry inside it throws.
 */
val DraftOrderUpdateMapper: (e1.l_2) -> DraftOrderUpdate =
    { reader ->
        DraftOrderUpdate(
            __typename = reader.readString(DraftOrderUpdate.FIELDS[0])!!,
            order = reader.readObject(
                DraftOrderUpdate.FIELDS[1],
                OrderMapper2
            ),
            errors = reader.readList(DraftOrderUpdate.FIELDS[2], ErrorFieldMapper)?.map { it!! }
        )
    }
