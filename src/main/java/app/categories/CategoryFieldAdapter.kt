package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a SearchAttribute through categoryAdapter.
 */
val categoryFieldAdapter: (ResponseReader.ListItemReader) -> ProductItemsSearchQuery.SearchAttribute? = { reader ->
    reader.readObject<ProductItemsSearchQuery.SearchAttribute>(categoryAdapter)
}
