package app.categories

import app.categories.ProductSearchQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one PagedQuery edge out of a list.
object ProductVariantListReader : Function1<ResponseReader.ListItemReader, Edge> {
    /**
     * Each list element is an object, so reading it is delegated to ProductVariantReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Edge = reader.readObject(ProductVariantReader)
}
