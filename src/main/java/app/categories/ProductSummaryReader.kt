package app.categories

import app.categories.ProductItemsSearchQuery.Items
import app.categories.ProductItemsSearchQuery.SearchResult
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a search result: typename, an optional object and an optional list.
object ProductSummaryReader : Function1<ResponseReader, SearchResult> {
    /**
     * Only the typename is required. A null object or list stays null, but a null element inside
     * the list throws.
     */
    override fun invoke(reader: ResponseReader): SearchResult =
        SearchResult(
            reader.readString(SearchResult.FIELDS[0])!!,
            reader.readObject<Items>(SearchResult.FIELDS[1], CollectionAdapter),
            reader.readList(SearchResult.FIELDS[2], FieldAdapter)?.map { it!! })
}
