package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.OrdersQuery.Edge

/**
 * Both __typename and node are forced non-null, so a missing node throws instead of producing an
 * Edge.
 */
val DraftOrderUpdateResultMapper: (ResponseReader) -> Edge =
    { reader ->
        Edge(
            __typename = reader.readString(Edge.FIELDS[0])!!,
            node = reader.readObject(
                Edge.FIELDS[1],
                NodeMapper
            )!!
        )
    }
