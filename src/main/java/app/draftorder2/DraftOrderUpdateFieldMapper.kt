package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.OrdersQuery.Edge
import e1.*

/**
 * Adapts a list-item reader to DraftOrderUpdateResultMapper, which does the field reads.
 */
val DraftOrderUpdateFieldMapper: (ResponseReader.ListItemReader) -> Edge =
    { reader ->
        reader.b(
            DraftOrderUpdateResultMapper
        )
    }
