package app.draftorder2

import app.draftorder2.OrdersQuery.Edge
import e1.*

/**
 * Both __typename and node are forced non-null, so a missing node throws instead of producing an
 * Edge.
 */
val DraftOrderUpdateResultMapper: (e1.l_2) -> Edge =
    { reader ->
        Edge(
            __typename = reader.g(Edge.FIELDS[0])!!,
            node = reader.b(
                Edge.FIELDS[1],
                NodeMapper
            )!!
        )
    }
