/*
 * Builds a SearchProductsQuery Node from a response reader: the required typename string first,
 * then the ProductSummary fragment parsed by productAdapter; a null from either read throws.
 */
package app.categories

import app.categories.SearchProductsQuery.Node
import app.order.ProductSummary
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a SearchProductsQuery node together with its ProductSummary fragment.
object ProductEdgeNodeReader : Function1<ResponseReader, Node> {
    override fun invoke(reader: ResponseReader): Node =
        Node(
            reader.readString(Node.FIELDS[0])!!,
            Node.Fragments(reader.readFragment<ProductSummary>(Node.Fragments.FIELDS[0], productAdapter)!!)
        )

}
