package app.draftorder2

import app.draftorder2.UpdateDraftOrderMutation.DraftOrderUpdate

/**
 * Indices 0 to 2 must match DraftOrderUpdate.FIELDS. A missing __typename throws. A null errors
 * list stays null, but a null entry inside it throws.
 */
val DraftOrderUpdateMapper: (e1.l_2) -> DraftOrderUpdate =
    { reader ->
        DraftOrderUpdate(
            __typename = reader.g(DraftOrderUpdate.FIELDS[0])!!,
            order = reader.b(
                DraftOrderUpdate.FIELDS[1],
                OrderMapper2
            ),
            errors = reader.e(DraftOrderUpdate.FIELDS[2], ErrorFieldMapper)?.map { it!! }
        )
    }
