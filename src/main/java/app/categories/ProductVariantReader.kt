package app.categories

import app.categories.ProductSearchQuery.Edge
import app.categories.ProductSearchQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a PagedQuery edge: typename, a second string field and the node object.
object ProductVariantReader : Function1<ResponseReader, Edge> {
    /**
     * Fields are read in FIELDS order, and each !! makes a missing typename, string or node throw.
     */
    override fun invoke(reader: ResponseReader): Edge =
        Edge(
            reader.readString(Edge.FIELDS[0])!!,
            reader.readString(Edge.FIELDS[1])!!,
            reader.readObject<Node>(Edge.FIELDS[2], ProductDetailMapper)!!
        )

}
