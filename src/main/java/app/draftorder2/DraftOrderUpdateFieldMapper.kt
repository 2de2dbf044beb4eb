package app.draftorder2

import graphql.PaginatedOperation.Edge

/**
 * Adapts a list-item reader to DraftOrderUpdateResultMapper, which does the field reads.
 */
val DraftOrderUpdateFieldMapper: (e1.l_2.a_2) -> Edge =
    { reader ->
        reader.b(
            DraftOrderUpdateResultMapper
        )
    }
