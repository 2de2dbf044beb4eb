package app.categories

import app.categories.ProductItemsSearchQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one ProductItemsSearchQuery edge out of a list.
object ProductsFieldReader : Function1<ResponseReader.ListItemReader, Edge> {
    /**
     * Each list element is an object read by ProductsReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Edge = reader.readObject(ProductsReader)
}
