/*
 * Turns one list element of the search response into an Edge. It reads the typename from FIELDS[0]
 * and the node from FIELDS[1] through ProductEdgeNodeReader; the !! asserts throw on a null for
 * either.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge of SearchProductsQuery: its typename and its node.
 */
object EdgeListItemReader : (ResponseReader.ListItemReader) -> SearchProductsQuery.Edge {
    override fun invoke(item: ResponseReader.ListItemReader): SearchProductsQuery.Edge =
        item.readObject { reader ->
            SearchProductsQuery.Edge(
                reader.readString(SearchProductsQuery.Edge.FIELDS[0])!!,
                reader.readObject(SearchProductsQuery.Edge.FIELDS[1], ProductEdgeNodeReader)!!
            )
        }
}
