package app.categories

import app.categories.ProductItemsSearchQuery.Edge
import app.categories.ProductItemsSearchQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader

// Reads an edge of ProductItemsSearchQuery: typename and the product node.
object ProductsReader : Function1<ResponseReader, Edge> {
    /**
     * Both the typename and the node are required, so a null either way throws
     * NullPointerException.
     */
    override fun invoke(reader: ResponseReader): Edge =
        Edge(
            reader.readString(Edge.FIELDS[0])!!,
            reader.readObject<Node>(Edge.FIELDS[1], ProductVariantReaderFull)!!
        )
}
